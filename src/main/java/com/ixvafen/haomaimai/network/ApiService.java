/*
 * Declares the app's server endpoints as a Retrofit interface. Every method is a POST to a
 * relative path held in Const, and each returns an rx Observable of BaseEntityRes that wraps the
 * parsed payload. A request is built in one of three ways: with no body; as form fields from a map
 * (@FormUrlEncoded with @FieldMap, one field per entry); or as multipart parts from a map of
 * RequestBody (@Multipart with @PartMap, where file content such as images can go up). HttpUtils
 * gets an implementation through Net.getService() and subscribes to these Observables, and no
 * request is sent until that subscription happens.
 */
package com.ixvafen.haomaimai.network;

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

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

public interface ApiService {
    /**
     * 注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Const.Register)
    Observable<BaseEntityRes<UserBean>> Register(@FieldMap Map<String, Object> map);

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Const.Login)
    Observable<BaseEntityRes<UserBean>> Login(@FieldMap Map<String, Object> map);

    /**
     * 首页数据
     *
     * @return
     */
    @POST(Const.Index)
    Observable<BaseEntityRes<IndexBean>> Index();

    /**
     * 供应
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(Const.Search)
    Observable<BaseEntityRes<ArrayList<SupplyBean>>> Search(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 供应订单详情
     */
    @FormUrlEncoded
    @POST(Const.Supply)
    Observable<BaseEntityRes<SupplyBean>> Supply(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 显示电话
     */
    @FormUrlEncoded
    @POST(Const.SeeTel)
    Observable<BaseEntityRes<SupplyBean>> SeeTel(@FieldMap Map<String, Object> map);

    /**
     * 二级分类
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Const.TwoCagetory)
    Observable<BaseEntityRes<ArrayList<TwoCagetory>>> TwoCagetory(@FieldMap Map<String, Object> map);

    /**
     * 获取省
     *
     * @return
     */
    @POST(Const.Province)
    Observable<BaseEntityRes<ArrayList<ProvinceBean>>> Province();

    /**
     * 获取城市
     *
     * @return
     */
    @FormUrlEncoded
    @POST(Const.City)
    Observable<BaseEntityRes<ArrayList<CityBean>>> City(@FieldMap Map<String, Object> map);

    /**
     * 开店
     *
     * @param map
     * @return
     */
    @Multipart
    @POST(Const.OpenShop)
    Observable<BaseEntityRes<Object>> OpenShop(@PartMap Map<String, RequestBody> map);

    /**
     * @param map
     * @return 按订单类型搜索分类
     */
    @FormUrlEncoded
    @POST(Const.SearchCagetory)
    Observable<BaseEntityRes<ArrayList<SupplyBean>>> SearchCagetory(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 添加/删除收藏夹
     */
    @FormUrlEncoded
    @POST(Const.Collect)
    Observable<BaseEntityRes<Object>> Collect(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 获取个人信息
     */
    @FormUrlEncoded
    @POST(Const.Personinfo)
    Observable<BaseEntityRes<UserBean>> Personinfo(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 修改个人信息
     */
    @FormUrlEncoded
    @POST(Const.UpdateInfo)
    Observable<BaseEntityRes<UserBean>> UpdateInfo(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 修改个人信息-修改头像
     */
    @Multipart
    @POST(Const.UpdateInfo)
    Observable<BaseEntityRes<UserBean>> UpdateInfoImg(@PartMap Map<String, RequestBody> map);

    /**
     * @param map
     * @return 我的发布
     */
    @FormUrlEncoded
    @POST(Const.Release)
    Observable<BaseEntityRes<ArrayList<ReleaseBean>>> Release(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 收藏数量
     */
    @FormUrlEncoded
    @POST(Const.CollectNum)
    Observable<BaseEntityRes<Res>> CollectNum(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 浏览数量
     */
    @FormUrlEncoded
    @POST(Const.BrowseNum)
    Observable<BaseEntityRes<Res>> BrowseNum(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 收藏夹列表
     */
    @FormUrlEncoded
    @POST(Const.Collectmsg)
    Observable<BaseEntityRes<ArrayList<ReleaseBean>>> Collectmsg(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 店铺信息
     */
    @FormUrlEncoded
    @POST(Const.ShopDetail)
    Observable<BaseEntityRes<ShopBean>> ShopDetail(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 其他的店铺信息
     */
    @FormUrlEncoded
    @POST(Const.ShopDetail2)
    Observable<BaseEntityRes<ShopBean>> ShopDetail2(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 浏览记录
     */
    @FormUrlEncoded
    @POST(Const.BrowseHistory)
    Observable<BaseEntityRes<ArrayList<ReleaseBean>>> BrowseHistory(@FieldMap Map<String, Object> map);

    /**
     * @return 一级分类
     */
    @POST(Const.OneCagetory)
    Observable<BaseEntityRes<ArrayList<OneCagetory>>> OneCagetory();

    /**
     * @param map
     * @return 店铺列表
     */
    @FormUrlEncoded
    @POST(Const.ShopList)
    Observable<BaseEntityRes<ArrayList<ReleaseBean>>> ShopList(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 提交意见，建议
     */
    @Multipart
    @POST(Const.Oponione)
    Observable<BaseEntityRes<Object>> Oponione(@PartMap Map<String, RequestBody> map);

    /**
     * @param map
     * @return 修改手机号
     */
    @FormUrlEncoded
    @POST(Const.ChangePhone)
    Observable<BaseEntityRes<UserBean>> ChangePhone(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 忘记密码
     */
    @FormUrlEncoded
    @POST(Const.ChangePwd)
    Observable<BaseEntityRes<UserBean>> ChangePwd(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 身份验证
     */
    @Multipart
    @POST(Const.Authon)
    Observable<BaseEntityRes<Object>> Authon(@PartMap Map<String, RequestBody> map);

    /**
     * @return 充值列表
     */
    @POST(Const.VipPrice)
    Observable<BaseEntityRes<ArrayList<VipPriceBean>>> VipPrice();

    /**
     * @param map
     * @return 支付
     */
    @FormUrlEncoded
    @POST(Const.PayPrice)
    Observable<BaseEntityRes<PayBean>> PayPrice(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return VIP消息
     */
    @FormUrlEncoded
    @POST(Const.VipMsg)
    Observable<BaseEntityRes<UserBean>> VipMsg(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 清空浏览列表
     */
    @FormUrlEncoded
    @POST(Const.DeleteHis)
    Observable<BaseEntityRes<Object>> DeleteHis(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 发布的商品
     */
    @FormUrlEncoded
    @POST(Const.GoodsList)
    Observable<BaseEntityRes<ArrayList<ReleaseBean>>> GoodsList(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 商品型号
     */
    @FormUrlEncoded
    @POST(Const.GoodsModel)
    Observable<BaseEntityRes<ArrayList<ModelBean>>> GoodsModel(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 发布供应
     */
    @Multipart
    @POST(Const.AddGoods)
    Observable<BaseEntityRes<Object>> AddGoods(@PartMap Map<String, RequestBody> map);

    /**
     * @param map
     * @return 修改供应
     */
    @Multipart
    @POST(Const.EditGoods)
    Observable<BaseEntityRes<Object>> EditGoods(@PartMap Map<String, RequestBody> map);

    /**
     * @param map
     * @return 删除供应
     */
    @FormUrlEncoded
    @POST(Const.DeleteRelease)
    Observable<BaseEntityRes<Object>> DeleteRelease(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 消息列表
     */
    @FormUrlEncoded
    @POST(Const.MessageList)
    Observable<BaseEntityRes<ArrayList<MessageBean>>> MessageList(@FieldMap Map<String, Object> map);

    /**
     * @param map
     * @return 删除消息
     */
    @FormUrlEncoded
    @POST(Const.DelMessage)
    Observable<BaseEntityRes<Object>> DelMessage(@FieldMap Map<String, Object> map);
    
    /**
     * @param map
     * @return 店铺商品列表
     */
    @FormUrlEncoded
    @POST(Const.ShopGoods)
    Observable<BaseEntityRes<ArrayList<ProduceBean>>> ShopGoodsList(@FieldMap Map<String, Object> map);
}
