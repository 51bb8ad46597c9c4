/*
 * Callback contract for list screens: showing and hiding progress, a load trigger, and delivery of
 * fetched models with an action code.
 */
package com.ixvafen.haomaimai.view;

import com.ixvafen.haomaimai.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {

	public void showProgress();

	public void hideProgress();

	public void loadData();

	/**
	 * 初始化数据
	 * @param models
	 * @param action
	 */
	public void addNews(List<M> models, int action);
}
