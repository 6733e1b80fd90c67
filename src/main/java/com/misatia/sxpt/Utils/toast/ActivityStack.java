/*
 * Tracks open activities in a static stack with the newest on top, behind a lazily created
 * singleton. Activities enter through pushActivity and leave either silently through
 * removeActivity or after finish() through finishActivity, and the bulk methods walk the stack
 * calling these. The stack object is created only by the first pushActivity, so every other method
 * needs at least one earlier push.
 */
package com.misatia.sxpt.Utils.toast;

import android.app.Activity;

import com.misatia.sxpt.Module.Home.MainActivity;

import java.util.Stack;

/**
 * Activity堆栈管理类
 * 
 * 
 */
public class ActivityStack {

	private static ActivityStack instance;
	private static Stack<Activity> activityStack;

	// 私有构造器(使其不能外部初始化)
	private ActivityStack() {
	}

	// 获取实例((双重同步锁))
	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	/**
	 * 从栈中移除指定Activity(不关闭)
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			// Stack.remove drops only the first occurrence, so an activity pushed twice stays
			// once.
			activityStack.remove(activity);
		}
	}

	/**
	 * 移除并关闭指定栈里的activity
	 * 
	 * @param activity
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activityStack.remove(activity);
		}
	}

	/**
	 * 获取栈顶Activity
	 * 
	 * @return
	 */
	public Activity getTopActivity() {
		Activity activity = null;
		// Returns null on an empty stack instead of throwing.
		if (!activityStack.empty())
			activity = activityStack.lastElement();
		return activity;
	}

	/**
	 * 压入一个Activity
	 * 
	 * @param activity
	 */
	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 关闭除指定Activity和MainActivity外所有的activity
	 * 
	 * @param cls
	 */
	public void finishAllExcept(Class<? extends Activity> cls) {
		// Pops from the top: an activity of class cls or MainActivity is removed without finishing
		// and remembered, any other is finished. When several match, each one seen overwrites the
		// variable, so only the one nearest the bottom of each kind is pushed back. MainActivity
		// goes back first, leaving the cls activity on top; for bottom-to-top [Main, A, Cls, B], B
		// and A are finished and the result is [Main, Cls].
		Activity top = null;
		Activity splash = null;
		while (!activityStack.empty()) {
			Activity activity = getTopActivity();
			if (activity.getClass().equals(cls)
					|| activity.getClass().equals(MainActivity.class)) {
				if (activity.getClass().equals(MainActivity.class)) {
					top = activity;
				} else {
					splash = activity;
				}
				removeActivity(activity);
				continue;
			}
			finishActivity(activity);
		}
		if (top != null) {
			pushActivity(top);
		}
		if (splash != null) {
			pushActivity(splash);
		}
	}
	
	public Boolean hasActivity(Class<? extends Activity> cls) {
		for(int i=0; i<activityStack.size(); i++) {
			if(activityStack.get(i).getClass().equals(cls)) return true;
		}
		return false;
	}

	/**
	 * 删除指定类的Activity
	 */
	public Boolean finishActivityOfClass(Class<? extends Activity> cls) {
		// Scans from the bottom and finishes only the first match, returning true; returns false
		// when no activity has that class.
		for(int i=0; i<activityStack.size(); i++) {
			Activity act = activityStack.get(i);
			if(act.getClass().equals(cls)) {
				finishActivity(act);
				return true;
			}
		}
		return false;
	}

	/**
	 * 关闭整个应用程序所有的activity
	 */
	public void finishAll() {
		// finishActivity removes the top each time, so the loop ends once every activity has been
		// finished.
		while (!activityStack.empty()) {
			finishActivity(getTopActivity());
		}
	}
}
