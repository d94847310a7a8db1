/*
 * Downloads the app style configuration over HTTP and hands it to a caller's callback. init starts
 * the request, and the onNext listener reads the "summary" string from the response's "data"
 * object. fastjson parses that string into an AppConfig, which is stored in a static field and
 * passed to ConfigLoadFinish. Both error listeners are empty, so a failed request never reaches
 * the callback.
 */
package com.project.common.config;

import com.alibaba.fastjson.JSON;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class AppConfigManagerUtils {

    /**
     * Only a successful parse writes this field, so it holds the last good config; nothing in this
     * class reads it.
     */
    private static AppConfig appConfig;

    public static void init(final ConfigLoadFinish configLoadFinish) {

        downLoadConfigTheme(configLoadFinish);

    }

    private static void downLoadConfigTheme(final ConfigLoadFinish configLoadFinish) {

        HttpManagerUtil response = new HttpManagerUtil.Builder(LitePalApplication
                .getContext())
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject json, String mPropertyValue) {
                        if (json != null) {
                            try {
                                // A missing or non-object "data" value yields null, and the
                                // response is skipped.
                                JSONObject data = json.optJSONObject("data");
                                if (data != null) {
                                    if (data.has("summary")) {
                                        String strJSON = data.getString("summary");
                                        AppConfig configBean = null;
                                        try {
                                            // If parsing throws, configBean stays null and
                                            // appConfig keeps its previous value.
                                            configBean = JSON.parseObject(strJSON, AppConfig.class);
                                            appConfig = configBean;
                                        } catch (Exception e) {

                                        }
                                        // Runs whenever "summary" exists, even with a null result,
                                        // but not when json or "data" is absent.
                                        configLoadFinish.loadFinish(configBean);
                                    }
                                }
                            } catch (JSONException e) {
                                // getString's checked exception is rethrown unchecked from inside
                                // the listener.
                                throw new RuntimeException(e);
                            }

                        }
                    }

                    @Override
                    public void onError(Exception ex, String method) {


                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception ex, String method) {

                    }
                }).create();

        News2Service news2Service = HttpManagerUtil.createServiceByAd(News2Service.class);
        // appStyleInfo supplies the request; excute runs it through the listeners built above.
        response.excute(news2Service.appStyleInfo());
    }


    public interface ConfigLoadFinish {

        /**
         * appConfig may be null when the summary fails to parse.
         */
        void loadFinish(AppConfig appConfig);

    }
}
