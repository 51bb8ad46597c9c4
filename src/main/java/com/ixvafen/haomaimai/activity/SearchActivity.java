/*
 * Search screen for listings. It collects a category from spinner1, a sub-type from spinner3, a
 * keyword from etContent and an optional province and city. It sends them to SearchPresenter as a
 * parameter map and shows the returned SupplyBean batches in a RecyclerView. The filters live in
 * shared fields (type, type_p, province_id, city_id, page) that every request reads, and each path
 * that changes a filter or the keyword resets page to 1 before building its map. Scrolling to the
 * end while the footer is shown increments page and fetches the next batch. Results return through
 * model(), and the province list through Success(), which opens the location pop-up.
 */
package com.ixvafen.haomaimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.adapter.SearchAdapter;
import com.ixvafen.haomaimai.base.BaseAdapter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.beans.CityBean;
import com.ixvafen.haomaimai.beans.ProvinceBean;
import com.ixvafen.haomaimai.beans.SupplyBean;
import com.ixvafen.haomaimai.network.HttpUtils;
import com.ixvafen.haomaimai.network.SubscriberRes;
import com.ixvafen.haomaimai.presenter.SearchPresenter;
import com.ixvafen.haomaimai.utils.ToolsUtils;
import com.ixvafen.haomaimai.view.SearchView;
import com.ixvafen.haomaimai.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the SearchView for SearchPresenter, which calls back into model() with search results
 * and into Success() with the province list. SuccessCity is left empty here.
 */
public class SearchActivity extends ToolBarActivity<SearchPresenter> implements SearchView<ArrayList<SupplyBean>>{

    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.spinner1)
    Spinner spinner1;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_lease)
    TextView tvLease;
    @Bind(R.id.spinner3)
    Spinner spinner3;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    /**
     * type is the spinner1 position plus one, so it runs from 1 to 3. type_p is the spinner3
     * position, where 0 is the leading "不限" entry.
     */
    private int type =1;
    private int type_p =0;
    /**
     * An empty city_id and a province_id of 0 mean no location is chosen. Only the city pop-up's
     * wheels change them.
     */
    private String city_id ="";
    private  int province_id = 0;
    /**
     * page is the page number sent with the next request. size is the page length sent with every
     * request.
     */
    private  int page = 1;
    private  int size = 20;
    private  String keywords;
    /**
     * list1 backs spinner3's adapter, so tvLease reads the chosen sub-type's name from it by
     * position. spinner1's listener rebuilds it whenever the category changes.
     */
    private ArrayList<String> list1 =new ArrayList<>() ;
    private ArrayList<String> list2 =new ArrayList<>() ;
    private ArrayList<String> list3 =new ArrayList<>() ;
    private LinearLayoutManager layoutManager;
    SearchAdapter searchAdapter;
    /**
     * Runs init() first so the adapter, spinners and listeners exist before the first request. It
     * then asks for page 1 with the default filters. This first map has no keywords entry, unlike
     * the later requests.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        init();
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("city_id",city_id);
        map.put("type_p",type_p);
        map.put("type",type);
        map.put("page",page);
        map.put("size",size);
        map.put("province_id",province_id);
        presenter.setSwipeRefreshLayout(swipeRefreshWidget);
        presenter.Search(rootView,map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_actiivty_search;
    }

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void SuccessCity(ArrayList<CityBean> cityBeen) {
    }
    /**
     * 刷新
     */
    public void requestDataRefresh() {
        page = 1;
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("keywords",etContent.getText().toString().trim());
        map.put("type_p",type_p);
        map.put("type",type);
        map.put("page",page);
        map.put("size",size);
        map.put("city_id",city_id);
        map.put("province_id",province_id);
        presenter.setSwipeRefreshLayout(swipeRefreshWidget);
        presenter.SearchRefreshing(rootView,map);
    }
    /**
     * 加载更多
     */
    public void loadData() {
        // page is increased before the map is built, so both the request and the later model()
        // call see the new number. For example, after the first batch the next request asks for
        // page 2.
        page++;
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("keywords",etContent.getText().toString().trim());
        map.put("type_p",type_p);
        map.put("type",type);
        map.put("page",page);
        map.put("size",size);
        map.put("city_id",city_id);
        map.put("province_id",province_id);
        presenter.setSwipeRefreshLayout(swipeRefreshWidget);
        presenter.SearchRefreshing(rootView,map);
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @OnClick({R.id.ll_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                // The province list is requested only when ToolsUtils.isClickAllowed() returns true.
                // The reply arrives in Success(), which builds the pop-up.
                if(ToolsUtils.isClickAllowed()){
                    // Nothing is shown here. The pop-up opens only when the presenter delivers the
                    // provinces to Success().
                    presenter.GetProvince(rootView);
                }
                break;
            case R.id.tv_search:
                // Hides the keyboard and restarts at page 1, so a new keyword does not continue
                // the paging of earlier results.
                hideSoftMethod(etContent);
                page = 1;
                HashMap<String,Object> map = new HashMap<>();
                map.put("type",type);
                map.put("keywords",etContent.getText().toString().trim());
                map.put("type_p",type_p);
                map.put("type",type);
                map.put("page",page);
                map.put("size",size);
                map.put("city_id",city_id);
                map.put("province_id",province_id);
                presenter.setSwipeRefreshLayout(swipeRefreshWidget);
                presenter.SearchRefreshing(rootView,map);
                break;
        }
    }

    CustomPopWindow popWindow;
    String provinceName ;
    String cityName;
    @Override
    public void Success(ArrayList<ProvinceBean> provinceBeen) {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_city, null);
        handleView(contentView,provinceBeen);
        popWindow =  new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(tv_head,0, 10);

    }
    /**
     * Fills the province wheel and wires both wheels and both buttons. All selection state goes
     * straight into the activity fields provinceName, province_id, cityName and city_id, which the
     * confirm button reads. CityList and CityBeanList are shared between the two wheel listeners:
     * the province listener refills them for each province, and the city listener looks names up
     * in them.
     */
    private void handleView( View contentView, final ArrayList<ProvinceBean> provinceBeen){
        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        final WheelView wv_sheng = contentView.findViewById(R.id.wheelView);
        final WheelView wv_city = contentView.findViewById(R.id.wheelView1);
        final List<String> ProvinceList = new ArrayList<>();
        final List<String> CityList = new ArrayList<>();
        final ArrayList<CityBean> CityBeanList = new ArrayList<>();
        // With a non-empty list, wheel index i maps to provinceBeen index i - 1 because of the
        // leading "不限", and the location fields reset to none each time the pop-up opens. An empty
        // list leaves the earlier selection fields unchanged.
        if (provinceBeen.size()>0){
            for (int i=0;i<provinceBeen.size();i++){
                ProvinceList.add(provinceBeen.get(i).name);
            }
            ProvinceList.add(0,"不限");
            province_id = 0;
            provinceName="不限";
            city_id = "";
            cityName="不限";
        }
        wv_sheng.setItems(ProvinceList,0);
        wv_sheng.setTextColor(getResources().getColor(R.color.default_wheel_normal),getResources().getColor(R.color.default_wheel_focus));
        wv_sheng.setLineColor(getResources().getColor(R.color.default_wheel_normal));
        wv_sheng.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // A new province drops the city picked under the old one. Index 0 hides the city
                // wheel and clears province_id.
                city_id = "";
                cityName="不限";
                if (selectedIndex==0){
                    wv_city.setVisibility(View.GONE);
                    provinceName="不限";
                    province_id = 0;
                }else {
                // the wheel has an extra leading "不限" entry, so the last index equals provinceBeen.size()
                for (int i=0;i<=provinceBeen.size();i++){
                    if (selectedIndex == i) {
                        // Example: with 30 provinces the wheel has 31 entries. selectedIndex 5
                        // reads provinceBeen.get(4) and stores that bean's city_id field as
                        // province_id.
                        province_id = provinceBeen.get(selectedIndex - 1).city_id;
                        provinceName = provinceBeen.get(selectedIndex - 1).name;
                    }
                }
                // CityList is cleared before the request is sent. CityBeanList is cleared only
                // when the reply arrives.
                CityList.clear();
                HashMap<String,Object> map = new HashMap<>();
                // The chosen province's id goes under the key city_id to fetch that province's
                // cities.
                map.put("city_id", province_id);
                HttpUtils.GetCity(new SubscriberRes<ArrayList<CityBean>>(rootView) {
                    @Override
                    public void onSuccess(ArrayList<CityBean> beans) {
                        CityBeanList.clear();
                        // An empty reply hides the city wheel, and city_id stays empty from the
                        // reset above, so the search covers the whole province.
                        if (beans.size()>0){
                            wv_city.setVisibility(View.VISIBLE);
                            for (int i=0;i<beans.size();i++){
                                CityList.add(beans.get(i).name);
                            }
                            for (int i=0;i<beans.size();i++){
                                CityBeanList.add(beans.get(i));
                            }
                            CityList.add(0,"不限");
                            wv_city.setItems(CityList,0);
                            wv_city.setTextColor(getResources().getColor(R.color.default_wheel_normal), getResources().getColor(R.color.default_wheel_focus));
                            wv_city.setLineColor(getResources().getColor(R.color.default_wheel_normal));
                            // The default city name starts as the leading entry. city_id names a
                            // city only after the user picks a city whose name matches a CityBean.
                            cityName = CityList.get(0);
                        }else {
                            wv_city.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        super.completeDialog();
                    }
                }, HttpUtils.getMap(map));
                }

            }
        });
        wv_city.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                // For any index inside CityList this sets cityName to CityList.get(selectedIndex).
                // An index outside the list keeps the previous cityName.
                for (int i=0;i<CityList.size();i++){
                    if (selectedIndex == i) {
                        cityName = CityList.get(i);
                    }
                }
                // city_id is looked up by name. If several CityBeans share the picked name, the
                // last match wins. If none matches (the leading "不限"), city_id is cleared.
                city_id = "";
                for (int i=0;i<CityBeanList.size();i++){
                    if (cityName.equals(CityBeanList.get(i).name)){
                        city_id = CityBeanList.get(i).city_id;
                    }
                }
            }
        });
        //取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the pop-up. The wheels have already written their picks into
                // the activity fields, so those picks still apply to later searches.
                popWindow.dissmiss();
            }
        });
        //确定
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province the label shows provinceName alone, e.g. "不限". Otherwise it
                // shows the province and city joined by a space, where the city part may itself be
                // "不限".
                if(province_id==0){
                    tvCity.setText(provinceName);
                }else {
                    tvCity.setText(provinceName + " " + cityName);
                }
                // Confirm restarts at page 1 with the location fields the wheels have set, then
                // closes the pop-up.
                page = 1;
                HashMap<String,Object> map = new HashMap<>();
                map.put("type",type);
                map.put("keywords",etContent.getText().toString().trim());
                map.put("type_p",type_p);
                map.put("type",type);
                map.put("page",page);
                map.put("size",size);
                map.put("city_id",city_id);
                map.put("province_id",province_id);
                presenter.setSwipeRefreshLayout(swipeRefreshWidget);
                presenter.SearchRefreshing(rootView,map);
                popWindow.dissmiss();
            }
        });
    }
    @Override
    public void model(ArrayList<SupplyBean> arrayList) {
        // Stops the refresh indicator. It then shows the footer only when the batch holds at least
        // 20 items, which equals size. The scroll listener loads more only while the footer is
        // shown, so a shorter batch ends paging.
        swipeRefreshWidget.setRefreshing(false);
        if (arrayList.size()>=20){
            searchAdapter.setShowFooter(true);
        }else {
            searchAdapter.setShowFooter(false);
        }
        searchAdapter.addDatas(arrayList,page);
        // The item listener is set again on every result. It opens SupplyActivity with the orderId
        // of the row at the clicked position in searchAdapter.mData.
        searchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), SupplyActivity.class).putExtra("orderId",searchAdapter.mData.get(position).orderId));
            }
        });

    }
    public void init() {
        // Sets up the category spinner, the sub-type spinner, the list and pull-to-refresh. It
        // reads the bound view fields, so it must run after binding.
        String[] array=new String[]{"供应","求购","产品"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.item_select, array);
        //设置下拉列表下拉时候的界面,如果不设置,下拉样式就是默认样式,而当前页面的样式就是下拉后你选中的样式,如果你用默认的也不知道你选择了什么,所以设置一个下拉点击后的listview样式
        spinner1.setDropDownVerticalOffset(100);
        adapter.setDropDownViewResource(R.layout.item_drop);
        spinner1.setAdapter(adapter);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: picking position 1 gives type 2, and list1 becomes "不限", "求购", "求租".
                type = position+1;
                list1.clear();
                if( position==0){
                    list1.add("不限");
                    list1.add("出售");
                    list1.add("出租");
                }else if( position==1) {
                    list1.add("不限");
                    list1.add("求购");
                    list1.add("求租");
                }else if( position==2) {
                    list1.add("不限");
                    list1.add("出售");
                    list1.add("出租");
                    list1.add("求购");
                    list1.add("求租");
                }
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(), R.layout.item_select, list1);
                //设置下拉列表下拉时候的界面,如果不设置,下拉样式就是默认样式,而当前页面的样式就是下拉后你选中的样式,如果你用默认的也不知道你选择了什么,所以设置一个下拉点击后的listview样式
                spinner3.setDropDownVerticalOffset(100);
                adapter1.setDropDownViewResource(R.layout.item_drop);
                // spinner3 gets a new adapter and type_p resets to 0, so a sub-type index from the
                // previous category is not sent with the new one.
                spinner3.setAdapter(adapter1);
                type_p = 0;
                page = 1;
                HashMap<String,Object> map = new HashMap<>();
                map.put("type",type);
                map.put("keywords",etContent.getText().toString().trim());
                map.put("type_p",type_p);
                map.put("type",type);
                map.put("page",page);
                map.put("size",size);
                map.put("city_id",city_id);
                map.put("province_id",province_id);
                presenter.setSwipeRefreshLayout(swipeRefreshWidget);
                presenter.SearchRefreshing(rootView,map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                type =1;
                list1.add("不限");
                list1.add("出售");
                list1.add("出租");
            }
        });
        // Until spinner1 reports a selection, list1 is empty, so spinner3 starts with no entries.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(), R.layout.item_select, list1);
        //设置下拉列表下拉时候的界面,如果不设置,下拉样式就是默认样式,而当前页面的样式就是下拉后你选中的样式,如果你用默认的也不知道你选择了什么,所以设置一个下拉点击后的listview样式
        spinner3.setDropDownVerticalOffset(100);
        adapter1.setDropDownViewResource(R.layout.item_drop);
        spinner3.setAdapter(adapter1);

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // type_p is the raw position, so 0 is always "不限" and the other values depend on
                // the category. In the third category, for example, position 3 is "求购".
                type_p = position;
                // tvLease shows the chosen entry's name, read from list1 by the same position.
                tvLease.setText(list1.get(position));
                page = 1;
                HashMap<String,Object> map = new HashMap<>();
                map.put("type",type);
                map.put("keywords",etContent.getText().toString().trim());
                map.put("type_p",type_p);
                map.put("type",type);
                map.put("page",page);
                map.put("size",size);
                map.put("city_id",city_id);
                map.put("province_id",province_id);
                presenter.setSwipeRefreshLayout(swipeRefreshWidget);
                presenter.SearchRefreshing(rootView,map);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                tvLease.setText("不限");
                type_p =0;
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        searchAdapter = new SearchAdapter(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(searchAdapter);
        // Pull-to-refresh leads to requestDataRefresh, which restarts paging at page 1.
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });

        }
        if (layoutManager instanceof LinearLayoutManager) {
            // This scroll listener is the only place in this class that calls loadData.
            recycleView.addOnScrollListener(mOnScrollListener);
        }
    }
    /**
     * lastVisibleItem is updated on every scroll and read when scrolling stops.
     */
    private int     lastVisibleItem;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only after scrolling stops with the adapter's last item in view. For
            // example, with 21 items the condition holds when lastVisibleItem is 20. The footer
            // check stops paging once a short batch has arrived.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == searchAdapter.getItemCount()) {
                if (searchAdapter.isShowFooter()) {
                    loadData();
                }
            }
        }

    };
}
