/*
 * Declares three parameterless calls, init, loadData and refresh, for implementing presenters.
 */
package com.galderel.shoppingguide.page.index.editor.presenter;

/**
 * 首页--小编说：网页地址由接口给出
 */
public interface IndexEditorPresenter {

    void init();

    void loadData();

    void refresh();
}
