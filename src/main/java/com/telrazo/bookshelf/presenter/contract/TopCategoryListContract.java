/*
 * Holds the roles of this screen's contract; Presenter is empty, so implementing it adds no
 * obligation.
 */
package com.telrazo.bookshelf.presenter.contract;

public interface TopCategoryListContract {
    interface Presenter {
    }
}
