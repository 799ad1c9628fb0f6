/*
 * Holds the two cancel flags for the progress dialog; the private constructor means instances come
 * only from Builder, which sets both to false.
 */
package com.haier.cellarette.baselibrary.toasts3.config;

/**
 * 进度对话框的配置：点外部是否关闭、返回键是否关闭。
 */
public class MDialogConfig {
    public boolean canceledOnTouchOutside;
    public boolean cancelable;

    private MDialogConfig() {
    }

    public static class Builder {
        private final MDialogConfig mConfig = new MDialogConfig();

        public Builder() {
            mConfig.canceledOnTouchOutside = false;
            mConfig.cancelable = false;
        }

        public MDialogConfig build() {
            return mConfig;
        }
    }
}
