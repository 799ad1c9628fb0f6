/*
 * Returns a Context whose resources use the process default locale, built from a copy of the
 * current configuration so the passed context is left unchanged. Callers must use the returned
 * context; the original keeps its old locale.
 */
package com.pelvivel.liblanguage;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 多语言：attach 把应用所用的语言（跟随系统）套到 Context 上，返回套好的 Context。
 */
public class MultiLanguages {

    public static Context attach(Context context) {
        Locale locale = Locale.getDefault();
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }
}
