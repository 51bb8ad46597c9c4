/*
 * Wraps each ApiService call in a fire-and-forget static method that takes the caller's Subscriber
 * and request map. Every method follows one path: get the service from Net.getService(), call the
 * matching endpoint, run it on the IO scheduler, move results to the Android main thread,
 * subscribe the callback, and store the Subscription in one shared CompositeSubscription. The two
 * helpers at the end turn a parameter map into JSON with the class's Gson, encrypt it with
 * AESCrypt and pass the result through StringUtil.replaceBlank, so a request can carry all its
 * parameters as one encrypted value.
 */
package com.ixvafen.haomaimai.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.IndexBean;
import com.ixvafen.haomaimai.beans.MessageBean;
import com.ixvafen.haomaimai.beans.ModelBean;
import com.ixvafen.haomaimai.beans.OneCagetory;
import com.ixvafen.haomaimai.beans.PayBean;
import com.ixvafen.haomaimai.beans.ProduceBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.ReleaseBean;
import com.ixvafen.haomaimai.beans.Res;
import com.ixvafen.haomaimai.beans.ShopBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.beans.TwoCagetory;
import com.ixvafen.haomaimai.beans.UserBean;
import com.ixvafen.haomaimai.beans.VipPriceBean;
import com.ixvafen.haomaimai.utils.AESCrypt;
import com.ixvafen.haomaimai.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Methods mirror ApiService one-to-one and mostly share its names, except that PersonInfo calls
 * Personinfo and GetCity calls City. They return nothing, so a caller that must cancel one request
 * keeps its Subscriber and calls unsubscribe on it.
 */
public class HttpUtils {
    /**
     * One instance is shared by every request in the app, and this class only ever adds to it, so
     * finished subscriptions stay in it until something clears it. Use clear() rather than
     * unsubscribe() to cancel everything: after unsubscribe(), RxJava 1 immediately unsubscribes
     * anything added later, which would kill every future request made here.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static void addSubscription(Subscription s) {
        mCompositeSubscription.add(s);
    }

    /**
     * Both schedulers are created once when the class loads and are reused by every call.
     * subscribeOn(io) runs the HTTP call on RxJava's IO thread pool, and observeOn(main) delivers
     * onNext, onError and onCompleted on the Android main thread, so callbacks may touch views
     * directly.
     */
    private static Scheduler ioScheduler = Schedulers.io();
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Every endpoint method has this shape. subscribe() starts the request at once on an IO
     * thread. The callback then gets onNext with the parsed BaseEntityRes followed by onCompleted,
     * or onError if the call or the parsing fails, all on the main thread. observeOn affects only
     * the steps after it, which is why it comes just before subscribe.
     */
    public static void Register(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Register(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Login(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Login(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Takes no map, because Index is a body-less POST in ApiService.
     */
    public static void Index(Subscriber<BaseEntityRes<IndexBean>> callback) {
        addSubscription(Net.getService().Index().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Search(Subscriber<BaseEntityRes<ArrayList<SupplyBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Search(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Supply(Subscriber<BaseEntityRes<SupplyBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Supply(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void SeeTel(Subscriber<BaseEntityRes<SupplyBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().SeeTel(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void TwoCagetory(Subscriber<BaseEntityRes<ArrayList<TwoCagetory>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().TwoCagetory(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Province(Subscriber<BaseEntityRes<ArrayList<ProvinceBean>>> callback) {
        addSubscription(Net.getService().Province().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Named GetCity here but bound to ApiService.City. The map supplies the form fields, and the
     * result is a list of CityBean.
     */
    public static void GetCity(Subscriber<BaseEntityRes<ArrayList<CityBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().City(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Takes RequestBody parts rather than plain values, so the caller builds each part, including
     * any file content, before calling. Oponione, Authon, AddGoods and EditGoods work the same
     * way.
     */
    public static void OpenShop(Subscriber<BaseEntityRes<Object>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().OpenShop(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void SearchCagetory(Subscriber<BaseEntityRes<ArrayList<SupplyBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().SearchCagetory(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Collect(Subscriber<BaseEntityRes<Object>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Collect(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void PersonInfo(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Personinfo(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void UpdateInfo(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().UpdateInfo(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Same server path as UpdateInfo but sent as multipart, so the map holds RequestBody parts
     * instead of plain values.
     */
    public static void UpdateInfoImg(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().UpdateInfoImg(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Release(Subscriber<BaseEntityRes<ArrayList<ReleaseBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Release(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void CollectNum(Subscriber<BaseEntityRes<Res>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().CollectNum(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void BrowseNum(Subscriber<BaseEntityRes<Res>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().BrowseNum(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Collectmsg(Subscriber<BaseEntityRes<ArrayList<ReleaseBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Collectmsg(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void ShopDetail(Subscriber<BaseEntityRes<ShopBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ShopDetail(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void ShopDetail2(Subscriber<BaseEntityRes<ShopBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ShopDetail2(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void BrowseHistory(Subscriber<BaseEntityRes<ArrayList<ReleaseBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().BrowseHistory(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void OneCagetory(Subscriber<BaseEntityRes<ArrayList<OneCagetory>>> callback) {
        addSubscription(Net.getService().OneCagetory().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void ShopList(Subscriber<BaseEntityRes<ArrayList<ReleaseBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ShopList(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Oponione(Subscriber<BaseEntityRes<Object>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().Oponione(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void ChangePhone(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ChangePhone(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void ChangePwd(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ChangePwd(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void Authon(Subscriber<BaseEntityRes<Object>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().Authon(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void VipPrice(Subscriber<BaseEntityRes<ArrayList<VipPriceBean>>> callback) {
        addSubscription(Net.getService().VipPrice().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void PayPrice(Subscriber<BaseEntityRes<PayBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().PayPrice(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void VipMsg(Subscriber<BaseEntityRes<UserBean>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().VipMsg(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void DeleteHis(Subscriber<BaseEntityRes<Object>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().DeleteHis(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    /**
     * Posts to the same path as ShopGoodsList but parses the reply into ReleaseBean items.
     */
    public static void GoodsList(Subscriber<BaseEntityRes<ArrayList<ReleaseBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().GoodsList(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void GoodsModel(Subscriber<BaseEntityRes<ArrayList<ModelBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().GoodsModel(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void AddGoods(Subscriber<BaseEntityRes<Object>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().AddGoods(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void EditGoods(Subscriber<BaseEntityRes<Object>> callback, Map<String, RequestBody> map) {
        addSubscription(Net.getService().EditGoods(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void DeleteRelease(Subscriber<BaseEntityRes<Object>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().DeleteRelease(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void MessageList(Subscriber<BaseEntityRes<ArrayList<MessageBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().MessageList(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static void DelMessage(Subscriber<BaseEntityRes<Object>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().DelMessage(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }


    /**
     * Same path as GoodsList, parsed into ProduceBean items instead.
     */
    public static void ShopGoodsList(Subscriber<BaseEntityRes<ArrayList<ProduceBean>>> callback, Map<String, Object> map) {
        addSubscription(Net.getService().ShopGoodsList(map).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(callback));
    }

    public static HashMap getMap(HashMap<String, Object> map) {//数据加密
        HashMap<String, Object> params = new HashMap<>();
        String json = gson.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned map never holds the caller's own keys. Anything the server must see as a
        // separate field has to be added to the map after this call.
        params.put("parameter", StringUtil.replaceBlank(encrypted));
        return params;
    }

    /**
     * Runs the same JSON-then-encrypt steps as getMap but returns the text itself, for callers
     * that place the value somewhere other than a form field named parameter.
     */
    public static String getParameter(HashMap<String, Object> map) {//数据加密
        String json = gson.toJson(map);
        String encrypted = null;
        try {
            encrypted = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtil.replaceBlank(encrypted);
    }


}
