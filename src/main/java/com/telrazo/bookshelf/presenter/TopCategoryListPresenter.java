/*
 * Implements a presenter contract that declares no methods, so the class holds no behaviour.
 */
package com.telrazo.bookshelf.presenter;

import com.telrazo.bookshelf.presenter.contract.TopCategoryListContract;

public class TopCategoryListPresenter implements TopCategoryListContract.Presenter {
}
