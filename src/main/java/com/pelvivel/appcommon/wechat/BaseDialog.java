/*
 * Provides a dialog base that can close itself in three ways: after a timeout in seconds, on the
 * power key, or when a local broadcast whose action equals the bound lifecycle target arrives.
 * Configuration through setTimeoutTime, setCanceledOnTouchOutside and bindLifeCycle is only read
 * in onStart, so it must be done before the dialog is shown. onStart creates the timer and
 * registers the receiver, and onStop disposes the timer and unregisters the receiver. The cycle
 * can repeat on each show.
 */
package com.pelvivel.appcommon.wechat;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvivel.common.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog基类
 */
public class BaseDialog extends Dialog implements DialogInterface.OnKeyListener, ILifeCycleAttacher {

	/**
	 * 超时回调接口
	 */
	public interface DialogTimeoutCallback {
		void onDialogTimeout();
	}

	/**
	 * 超时回调
	 */
	private DialogTimeoutCallback timeoutCallback;

	/**
	 * 超时时间，如果无需超时，请不要修改此值
	 */
	private int timeoutTime = -1;

	/**
	 * 超时计时器
	 */
	private Disposable timer;

	/**
	 * 用于动态注册广播，进而可以实现根据其他UI元素生命周期而可以实现动态关闭此Dialog
	 */
	private LifeCycleReceiver receiver;

	/**
	 * 某些场景下需要可以被点击外部触发取消
	 */
	private boolean cancelOutside = false;

	/**
	 * 动态广播绑定对象
	 */
	private String lifeCycleTarget;

	private boolean dismissOnPowerKey = false;

	private Object tag;//扩展标志

	protected BaseDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(false);
		setOnKeyListener(this);
	}

	protected BaseDialog(Context context, int theme, boolean cancelable) {
		super(context, theme);
		setCancelable(cancelable);
		setOnKeyListener(this);
	}

	public BaseDialog(Context context) {
		this(context, R.style.no_title_dialog, false);
	}

	protected BaseDialog(Context context, boolean cancelFlag) {
		this(context, R.style.no_title_dialog, cancelFlag);
		setCancelable(cancelFlag);
		setOnKeyListener(this);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consumes only the power key, and only when enabled. Returning false for every other key
		// lets the normal dialog key handling continue.
		if (dismissOnPowerKey && keyCode == KeyEvent.KEYCODE_POWER) {
			dismiss();
			return true;
		}
		return false;
	}

	/**
	 * Left empty, so the dialog adds no keyboard shortcut groups for the device.
	 */
	@Override
	public void onProvideKeyboardShortcuts(
			List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
	}

	/**
	 * 动态设置超时时间
	 *
	 * @param timeout 时长，单位：秒
	 */
	public void setTimeoutTime(int timeout) {
		// A value of -1 disables the timeout, and a new value only applies from the next onStart.
		// For example, 5 dismisses the dialog 5 seconds after it starts.
		this.timeoutTime = timeout;
	}

	/**
	 * 设置超时回调接口
	 *
	 * @param timeoutCallback 超时回调接口
	 */
	public void setTimeoutCallback(DialogTimeoutCallback timeoutCallback) {
		this.timeoutCallback = timeoutCallback;
	}

	public String getLifeCycleTarget() {
		return lifeCycleTarget;
	}

	/**
	 * The return type is inferred at the call site, so asking for the wrong view type fails there
	 * with a ClassCastException. The call throws when the dialog has no window.
	 */
	public <T extends View> T findView(int viewId) {
		Window window = getWindow();
		if (null == window) {
			throw new NullPointerException("Window not found");
		}
		return window.findViewById(viewId);
	}

	@Override
	protected void onStart() {
		// A dialog that cancels on outside touch never gets a timer, even when a timeout is set.
		if (!cancelOutside && timeoutTime != -1) {
			createTimeoutTimer();
		}
		//动态生命周期广播注册
		if (!TextUtils.isEmpty(lifeCycleTarget) && null == this.receiver) {
			// The null check keeps a second start from registering a duplicate receiver. An empty
			// or null target skips registration entirely.
			IntentFilter iFilter = new IntentFilter(lifeCycleTarget);
			this.receiver = new LifeCycleReceiver();
			LocalBroadcastManager.getInstance(getContext()).
					registerReceiver(this.receiver, iFilter);
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Disposing cancels a pending timeout so a stopped dialog fires no callback. Clearing the
		// field lets the next onStart create a fresh timer.
		if (null != this.timer && !this.timer.isDisposed()) {
			this.timer.dispose();
			this.timer = null;
		}
		//取消动态注册的广播
		if (null != this.receiver) {
			// Matches the registration in onStart. Clearing the field allows registration again on
			// the next start.
			LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		super.onStop();
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		this.cancelOutside = cancel;
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void bindLifeCycle(ILifeCycle lifeCycle, int identifier) {
		if (null == lifeCycle) {
			return;
		}
		// The target may be null, and then onStart registers no receiver. A null lifeCycle leaves
		// any earlier target unchanged.
		lifeCycleTarget = lifeCycle.getLifeCycleTarget(identifier);
	}

	@Override
	public void bindLifeCycle(String target) {
		lifeCycleTarget = target;
	}

	public void setDismissOnPowerKey(boolean dismiss) {
		this.dismissOnPowerKey = dismiss;
	}

	private void createTimeoutTimer(){
		// Returns early when a timer is still live, so one start never runs two timers.
		if (null != timer && !this.timer.isDisposed()) {
			return;
		}

		// No scheduler is given, so the single tick arrives on RxJava's computation scheduler. The
		// callback is notified before the dismiss.
		timer = Flowable.timer(timeoutTime, TimeUnit.SECONDS).subscribe(aLong -> {
			if (null != timeoutCallback) {
				timeoutCallback.onDialogTimeout();
			}
			dismiss();
		});
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * 动态注册生命周期
	 */
	private class LifeCycleReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The intent's contents are ignored. Any broadcast matching the target action
			// dismisses the dialog.
			BaseDialog.this.dismiss();
		}
	}
}
