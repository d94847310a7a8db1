/*
 * Keeps a list of IntellObj drafts as one JSON array string in shared preferences under a single
 * key, with an absent or empty string read as an empty list. Each writer reads the whole array,
 * parses it with GsonTools, changes the list and writes the whole array back, matching entries by
 * flag id. Writers hold the InfoPostDraft class lock, shared by the static synchronized methods
 * and the synchronized(InfoPostDraft.class) blocks, so read-modify-write cycles do not interleave;
 * getInfoPostDraft reads without that lock.
 */
package com.project.common.intelligence;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.project.common.obj.IntellObj;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPostDraft
{
	private static final String INFOPOSTDRAFT_V7 = "INFOPOSTDRAFT_V7";

	/**
	 * Inserts at index 0 so the newest draft comes first; there is no check for an existing flag
	 * id, so saving the same id twice stores two entries.
	 */
	public static synchronized void saveInfoPost(Context context,IntellObj infoPostDraftItem){
		String shareString =SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
		List<IntellObj> list = new ArrayList<IntellObj>();
		if(!TextUtils.isEmpty(shareString)){
			list = GsonTools.changeGsonToList(shareString,IntellObj.class);
		}
		list.add(0, infoPostDraftItem);
		Gson gson = new Gson();
		SharePrefUtil.saveString(context, INFOPOSTDRAFT_V7, gson.toJson(list));
	}

	/**
	 * Sets the status on every entry whose flag id equals flagid; with no match the list is
	 * rewritten unchanged.
	 */
	public static synchronized void updateInfoDraft(Context context,String flagid,int status)
	{
		List<IntellObj> list = new ArrayList<IntellObj>();
		String shareString =SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
		if(!TextUtils.isEmpty(shareString)){
			list = GsonTools.changeGsonToList(shareString,IntellObj.class);
		}
		for(int i=0;i<list.size();i++)
		{
			if(list.get(i).getFlagId().equals(flagid))
			{
				list.get(i).setLocalStatus(status);
			}
		}
		Gson gson = new Gson();
		SharePrefUtil.saveString(context, INFOPOSTDRAFT_V7, gson.toJson(list));
	}

	/**
	 * Removes every entry whose flag id matches, not just the first.
	 */
	public static synchronized void delInfoPost(Context context,String flagid){
		String shareString =SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
		List<IntellObj> list = new ArrayList<IntellObj>();
		if(!TextUtils.isEmpty(shareString)){
			list = GsonTools.changeGsonToList(shareString,IntellObj.class);
			// Removal goes through the iterator because removing from the list inside a for-each
			// loop would throw ConcurrentModificationException.
			for(Iterator<IntellObj> iter=list.iterator();iter.hasNext();){
				 IntellObj item = iter.next();
				 if(item.getFlagId().equals(flagid)){
					iter.remove();
				 }
			}
		}
		Gson gson = new Gson();
		SharePrefUtil.saveString(context, INFOPOSTDRAFT_V7, gson.toJson(list));
	}

	/**
	 * Returns a freshly parsed list, so changes made to it are not stored until they are written
	 * back through one of the saving methods.
	 */
	public static List<IntellObj> getInfoPostDraft(Context context){
		String shareString =SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
		List<IntellObj> list = new ArrayList<IntellObj>();
		if(!TextUtils.isEmpty(shareString)){
			list = GsonTools.changeGsonToList(shareString,IntellObj.class);
			for(IntellObj item:list){
			}
		}
		return list;
	}

	/**
	 * Returns at once; the rewrite runs later on the io scheduler and sets local status 3 on every
	 * stored draft.
	 */
	public static void setInfopostdraftFailed(final Context context)
	{
	   Observable.create(new Observable.OnSubscribe<Pair>()
		{
			@Override
			public void call(Subscriber<? super Pair> subscriber)
			{
				// Locks on the class object so this block excludes the static synchronized
				// methods, which use the same monitor.
				synchronized (InfoPostDraft.class) {
				List<IntellObj> list = new ArrayList<IntellObj>();
				String shareString =SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
				if(!TextUtils.isEmpty(shareString)){
					list = GsonTools.changeGsonToList(shareString,IntellObj.class);
					for(IntellObj item:list){
						// 3 = failed
						item.setLocalStatus(3);
					}
				}
				Gson gson = new Gson();
				String strjson=gson.toJson(list);
				SharePrefUtil.saveString(context, INFOPOSTDRAFT_V7, strjson);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Pair>()
	 {
		 @Override
		 public void onCompleted()
		 {
		 }
		 @Override
		 public void onError(Throwable e)
		 {
		 }
		 @Override
		 public void onNext(Pair pair)
		 {
		 }
	 });
	 }

	/**
	 * Needs an instance to call, but locks on the class like the static writers; each entry with
	 * the same flag id as the argument is replaced by that object.
	 */
	public void updateInfopost(Context context, IntellObj infoPostDraftItem)
	{
		synchronized (InfoPostDraft.class) {
		String shareString = SharePrefUtil.getString(context, INFOPOSTDRAFT_V7, "");
		List<IntellObj> list = new ArrayList<IntellObj>();
		if (!TextUtils.isEmpty(shareString))
		{
			list = GsonTools.changeGsonToList(shareString, IntellObj.class);
		}

		for (int i = 0; i < list.size(); i++)
		{
			if (list.get(i).getFlagId().equals(infoPostDraftItem.getFlagId()))
			{
				list.set(i, infoPostDraftItem);
			}
		}

		Gson gson = new Gson();
		SharePrefUtil.saveString(context, INFOPOSTDRAFT_V7, gson.toJson(list));
		}
	}
}
