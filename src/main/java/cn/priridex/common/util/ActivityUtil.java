/*
 * Keeps a static list of activities that callers register and unregister, so any code can finish
 * all of them, or all but one class, in one call. Notification clearing goes through
 * AppContext.mMainContext, which must be set before those methods run, and exit clears
 * notifications before finishing the activities.
 */
package cn.priridex.common.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import cn.priridex.vcpro.module.login.activity.LoginActivity;

import com.bramezo.sdk.app.AppContext;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description: Activity工具类
 */
public class ActivityUtil {

	/**
	 * activity集合
	 */
	private static List<Activity> mList = new LinkedList<>();

	/**
	 * 添加activity到集合中
	 * @param activity
	 */
	public static final void addActivity(Activity activity){
		mList.add(activity);
	}
	
	/**
	 * 删除activity
	 * @param activity
	 */
	public static final void removeActivity(Activity activity){
		mList.remove(activity);
	}
	
	/**
	 * 结束其他的activity
	 * @param theLastestActivity最新的一个activity
	 */
	public static final void finishOtherActity(Class<?> theLastestActivity){
		// Matching is by class name, so every registered instance of the given class stays open,
		// not just the newest one.
		for(Activity activity : mList){
			if(activity != null){
				if(theLastestActivity.getName().equals(activity.getClass().getName())){
					
				}else {
					activity.finish();
				}
			}
		}
	}
	
	/**
	 * 结束所有的activity并退出
	 */
	public static final void exit(){
		clearNotificaction();
		
		for(Activity activity : mList){
			if(activity != null){
				activity.finish();
			}
		}
		
		// The loop above removes nothing, so the list is emptied here to drop the finished
		// activities.
		mList.clear();
	}
	
	/**
	 * 清除所有Notificaction
	 */
	public static final void clearNotificaction(){
		NotificationManager notificationManager = (NotificationManager)AppContext.mMainContext.getSystemService(Service.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();  
	}
	
	/**
	 * 清除某个Id下的Notificaction
	 */
	public static final void clearNotificaction(int id){
		NotificationManager notificationManager = (NotificationManager)AppContext.mMainContext.getSystemService(Service.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);
	}
	
	/**
	 * 直接跳转到登录界面
	 * @param from
	 */
	public static final void directGoLoginActivity(Activity from){
		from.startActivity(new Intent(from, LoginActivity.class));
		// Finishing the source after starting login keeps it off the back stack, so Back from
		// login does not return to it.
		from.finish();
	}
}
