/*
 * Maps each bean's type field to a view type and lets the registered providers draw the rows. Type
 * 1 maps to 100, 5 to 500 and 11 to 1001. The three provider instances are kept in public fields
 * so that outside code can reach them after construction.
 */
package com.pelvivel.appindex.index.apps.fragment3;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.pelvivel.biz1.bean.BjyyActFragment251Bean;

import java.util.List;

public class FenleiAct2BjyyActFragment351Adapter extends MultipleItemRvAdapter<BjyyActFragment251Bean, BaseViewHolder> {

    public static final int STYLE_ONE = 100;
    public static final int STYLE_FIVE = 500;// 五分之一
    public static final int STYLE_ONE11 = 1001;//单行

    public FenleiAct2BjyyActFragment351Adapter(List<BjyyActFragment251Bean> data) {
        super(data);
        // finishInitialize must run after super(data). It triggers registerItemProvider, which
        // fills the fields below.
        finishInitialize();
    }

    @Override
    protected int getViewType(BjyyActFragment251Bean model) {
        if (model.type == 1) {
            return STYLE_ONE;
        } else if (model.type== 5) {
            return STYLE_FIVE;
        } else if (model.type== 11) {
            return STYLE_ONE11;
        }
        // Any other type, for example 3, yields 0, and none of the providers registered here
        // declares view type 0.
        return 0;
    }

    /**
     * These fields stay null until registerItemProvider has run through the constructor.
     */
    public FenleiAct2BjyyActFragment3Style1Provider bjyyActFragment3Style1Provider;
    public FenleiAct2BjyyActFragment3Style5Provider bjyyActFragment3Style5Provider;
    public FenleiAct2BjyyActFragment3Style1Provider1 bjyyActFragment3Style1Provider1;

    @Override
    public void registerItemProvider() {
        bjyyActFragment3Style1Provider = new FenleiAct2BjyyActFragment3Style1Provider();
        bjyyActFragment3Style5Provider = new FenleiAct2BjyyActFragment3Style5Provider();
        bjyyActFragment3Style1Provider1 = new FenleiAct2BjyyActFragment3Style1Provider1();
        // Each provider's viewType() must match a value that getViewType returns, or its rows
        // never use it.
        mProviderDelegate.registerProvider(bjyyActFragment3Style1Provider);
        mProviderDelegate.registerProvider(bjyyActFragment3Style5Provider);
        mProviderDelegate.registerProvider(bjyyActFragment3Style1Provider1);
    }
}
