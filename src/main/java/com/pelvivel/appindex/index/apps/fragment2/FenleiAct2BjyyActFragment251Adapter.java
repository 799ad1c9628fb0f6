/*
 * Multi-type list adapter that turns each bean's type field into a view type and hands rendering
 * to one of three item providers. Types 1, 5 and 11 map to the constants below. The providers are
 * created and registered when the constructor finishes initialization.
 */
package com.pelvivel.appindex.index.apps.fragment2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

import java.util.List;

public class FenleiAct2BjyyActFragment251Adapter extends MultipleItemRvAdapter<BjyyActFragment251Bean, BaseViewHolder> {

    /**
     * These fields are public so callers can reach the providers, and they stay null until
     * registerItemProvider runs.
     */
    public FenleiAct2BjyyActFragment2Style1Provider bjyyActFragment2Style1Provider;
    public FenleiAct2BjyyActFragment2Style1Provider1 bjyyActFragment2Style1Provider1;
    public FenleiAct2BjyyActFragment2Style5Provider bjyyActFragment2Style5Provider;
    /**
     * The delegate finds a provider by matching its view type against these returned values.
     */
    public final static int STYLE_ONE = 100;
    public final static int STYLE_FIVE = 500;
    public final static int STYLE_ONE11 = 1001;

    public FenleiAct2BjyyActFragment251Adapter(List<BjyyActFragment251Bean> data) {
        super(data);
        // This call runs registerItemProvider; without it no provider is registered and rows
        // cannot be bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(BjyyActFragment251Bean info) {
        if (info.type == 1) {
            return STYLE_ONE;
        }else if (info.type == 5) {
            return STYLE_FIVE;
        }else if (info.type == 11) {
            return STYLE_ONE11;
        }
        // Any type other than 1, 5 or 11 yields 0, a value none of the three constants use; for
        // example, type 2 gives 0.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        bjyyActFragment2Style1Provider = new FenleiAct2BjyyActFragment2Style1Provider();
        bjyyActFragment2Style5Provider = new FenleiAct2BjyyActFragment2Style5Provider();
        bjyyActFragment2Style1Provider1 = new FenleiAct2BjyyActFragment2Style1Provider1();

        mProviderDelegate.registerProvider(bjyyActFragment2Style1Provider);
        mProviderDelegate.registerProvider(bjyyActFragment2Style5Provider);
        mProviderDelegate.registerProvider(bjyyActFragment2Style1Provider1);
    }
}
