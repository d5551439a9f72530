/*
 * Keeps the local book source table filled from two places: a bundled myBookSource.json read
 * through BookSourceGSONUtil, and a JSON array downloaded from a URL kept in the config
 * preferences. Every path writes through BookSourceBeanDao.insertOrReplaceInTx and reports
 * progress to the caller's ICallback. The paths share the config SharedPreferences: one flag key
 * marks that the bundled file was imported, importDefaultBookSource marks the first default
 * import, and load_featured_book_source_time holds the time the periodic download is measured
 * from. Bundled imports run on the RxJava io scheduler, and the download goes through Retrofit and
 * RxJava.
 */
package com.telrazo.bookshelf.help;

import android.content.SharedPreferences;
import android.util.Log;

import com.telrazo.bookshelf.DbHelper;
import com.telrazo.bookshelf.MApplication;
import com.telrazo.bookshelf.base.BaseModelImpl;
import com.telrazo.bookshelf.base.observer.MyObserver;
import com.telrazo.bookshelf.bean.BookSourceBean;
import com.telrazo.bookshelf.model.analyzeRule.AnalyzeHeaders;
import com.telrazo.bookshelf.model.impl.IHttpGetApi;
import com.telrazo.bookshelf.utils.GsonUtils;
import com.telrazo.bookshelf.utils.RxUtils;
import com.telrazo.bookshelf.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BookSourceUpdateHelper {
    /**
     * Preference key of a boolean that becomes true once the bundled file has been imported under
     * it; while it is false, getFeaturedBookSource and InitBookSource import the bundled file
     * again.
     */
    private final static String KEY_BOOK_SOURCE_UPDATE_VERSION= "v18017";

    //精品书源定时更新
    public static void getFeaturedBookSource(final BookSourceUpdateHelper.ICallback onCallback){
        SharedPreferences configPreferences = MApplication.getConfigPreferences();
        if(configPreferences.getBoolean("enable_update_featured_book_source",false)){

            long curTime = System.currentTimeMillis();
            // The default interval is 1000*60*60*24*7 = 604800000 ms, which is seven days.
            long intervalsTime = configPreferences.getLong("update_book_source_intervalstime", 1000*60*60*24*7);
            String downloadUrl = configPreferences.getString("update_book_source_download_url", "");

            // With no stored timestamp the default is curTime itself, so the elapsed time is 0 and
            // no download happens; the clock only starts once loadDefaultBookSource or an earlier
            // download has written load_featured_book_source_time.
            if ((curTime -
                    configPreferences.getLong("load_featured_book_source_time", curTime)) > intervalsTime) {
                //更新书源文件
                Log.e("#DEBUG", "on-line update book source!");
                // The timestamp is stored before the request is sent, so a failed download also
                // waits a full interval before the next try.
                configPreferences.edit().putLong("load_featured_book_source_time", curTime).apply();
                onCallback.onImportBookSourceStart();

                // importBookSourceFromJson parses and stores the body; a body that is not a JSON
                // array, or that fails to parse or insert, reaches onError instead of onNext.
                BaseModelImpl.getInstance().getRetrofitString(StringUtils.getBaseUrl(downloadUrl),"utf-8")
                        .create(IHttpGetApi.class)
                        .get(downloadUrl, AnalyzeHeaders.getMap(null))
                        .flatMap(response -> importBookSourceFromJson(response.body()))
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new MyObserver<List<BookSourceBean>>() {
                            @Override
                            public void onNext(List<BookSourceBean> bookSourceBeans) {
                                Log.e("#DEBUG", "Udpate Cloud BookSource File Success");
                                onCallback.onImportBookSourceSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("#DEBUG", "Udpate BookSource File Error");
                                onCallback.onImportBookSourceFail(e.getMessage());
                                // The caller's callback is told first, then the base observer
                                // handles the error.
                                super.onError(e);
                            }
                        });
            }
            else if(!configPreferences.getBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, false)){
                Log.e("#DEBUG", "Upgrade and update book source!");
                // This runs on an io thread, so the callbacks are invoked off the calling thread.
                // The flag is set only when loading and inserting succeed, so a failure is retried
                // on the next call, but onImportBookSourceSuccess runs from finally and is
                // reported either way.
                Schedulers.io().scheduleDirect(() -> {
                    //当升级的时候需要进行替换
                    try {
                        onCallback.onImportBookSourceStart();
                        List<BookSourceBean> bookSourceBeans = BookSourceGSONUtil.getRule(null, "myBookSource.json");
                        DbHelper.getDaoSession().getBookSourceBeanDao().insertOrReplaceInTx(bookSourceBeans);
                        configPreferences.edit()
                                .putBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, true)
                                .apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finally {
                        onCallback.onImportBookSourceSuccess();
                    }
                });
            }
        }
        else if(!configPreferences.getBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, false)){
            Log.e("#DEBUG", "Upgrade and update book source!");
            Schedulers.io().scheduleDirect(() -> {
                //当升级的时候需要进行替换
                try {
                    onCallback.onImportBookSourceStart();
                    List<BookSourceBean> bookSourceBeans = BookSourceGSONUtil.getRule(null, "myBookSource.json");
                    DbHelper.getDaoSession().getBookSourceBeanDao().insertOrReplaceInTx(bookSourceBeans);
                    configPreferences.edit()
                            .putBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, true)
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    onCallback.onImportBookSourceSuccess();
                }
            });
        }
    }

    /**
     * Imports the bundled file only when its flag key is unset and KEY_LOAD_B is true. Unlike the
     * other bundled imports, it sets each entry's serial number and weight to 0 first, so replaced
     * rows lose their ordering values.
     */
    public static void InitBookSource(final BookSourceUpdateHelper.ICallback callback){
        SharedPreferences configPreferences = MApplication.getConfigPreferences();
        if(!configPreferences.getBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, false)
            && configPreferences.getBoolean("KEY_LOAD_B",false)){
            //覆盖书源用的更新机制
            boolean kl = configPreferences.getBoolean("KEY_LOAD_B", false);

            Log.e("#DEBUG", "Upgrade and update book source!" + kl);
            Schedulers.io().scheduleDirect(() -> {
                //当升级的时候需要进行替换
                try {
                    callback.onImportBookSourceStart();
                    List<BookSourceBean> bookSourceBeans = BookSourceGSONUtil.getRule(null, "myBookSource.json");
                    //重置序号和权重
                    for(BookSourceBean bookSourceBean : bookSourceBeans){
                        bookSourceBean.setSerialNumber(0);
                        bookSourceBean.setWeight(0);
                    }
                    DbHelper.getDaoSession().getBookSourceBeanDao().insertOrReplaceInTx(bookSourceBeans);
                    configPreferences.edit()
                            .putBoolean(KEY_BOOK_SOURCE_UPDATE_VERSION, true)
                            .apply();
                } catch (Exception e) {
                    e.printStackTrace(); }
                finally {
                    callback.onImportBookSourceSuccess();
                }
            });
        }
    }

    public static void loadDefaultBookSource(final BookSourceUpdateHelper.ICallback callback){
        Schedulers.io().scheduleDirect(() -> {
            SharedPreferences configPreferences = MApplication.getConfigPreferences();
            try {
                // onImportBookSourceStart is sent before the importDefaultBookSource check, and
                // the early return still passes through finally, so every call reports start and
                // success even when nothing is imported.
                callback.onImportBookSourceStart();

                if(configPreferences.getBoolean("importDefaultBookSource", false)){
                    return;
                }
                List<BookSourceBean> bookSourceBeans = BookSourceGSONUtil.getRule(null, "myBookSource.json");
                DbHelper.getDaoSession().getBookSourceBeanDao().insertOrReplaceInTx(bookSourceBeans);

                //记录到普通sp
                configPreferences.edit().putBoolean("importDefaultBookSource", true).apply();

                // Storing the import time here starts the interval that getFeaturedBookSource
                // measures its next download from.
                long curTime = System.currentTimeMillis();
                configPreferences.edit().putLong("load_featured_book_source_time", curTime).apply();
            } catch (Exception e) {
                e.printStackTrace();

                // Clearing the flag lets the next call try the default import again.
                configPreferences.edit().putBoolean("importDefaultBookSource", false).apply();
            }
            finally {
                callback.onImportBookSourceSuccess();
            }
        });
    }

    /**
     * Progress listener for the imports; only the download path calls onImportBookSourceFail, and
     * the bundled imports report only start and success.
     */
    public interface ICallback {
        public void onImportBookSourceStart();
        public void onImportBookSourceSuccess();
        public void onImportBookSourceFail(String msg);
    }

    /**
     * Wraps the parsing and storing of a downloaded body in an Observable. It emits the stored
     * list once and then completes, or it emits an error with a fixed message when the text is not
     * a JSON array or when parsing or inserting throws.
     */
    private static Observable<List<BookSourceBean>> importBookSourceFromJson(String json){
        return Observable.create(emitter -> {
            Log.e("#DEBUG", "importBookSourceFromJson");
            List<BookSourceBean> sourceBeans = new ArrayList<>();
            if (StringUtils.isJsonArray(json)) {
                try {
                    sourceBeans = GsonUtils.parseJArray(json, BookSourceBean.class);
                    // The whole list is written in one transaction, and rows whose key already
                    // exists are replaced.
                    DbHelper.getDaoSession().getBookSourceBeanDao().insertOrReplaceInTx(sourceBeans);
                    emitter.onNext(sourceBeans);
                    emitter.onComplete();
                    return;
                } catch (Exception ignored) {
                }
            }
            emitter.onError(new Throwable("格式不对"));
        });
    }
}
