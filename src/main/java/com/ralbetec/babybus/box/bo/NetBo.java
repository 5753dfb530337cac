/*
 * Checks the server for a newer version on a worker thread. If the answer's version is above the
 * installed versionCode, it shows a yes/no dialog on the UI thread. Answering no sets
 * CommonData.cancelUpdate, which stops later checks.
 */
package com.ralbetec.babybus.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.pair.R;
import com.ralbetec.babybus.pair.common.CommonData;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;

import org.json.JSONObject;

/**
 * 网络的商务类
 */
public class NetBo extends BoxBo {
	/**
	 * 在后台检查本应用的更新, 有新版本时提示下载
	 */
	public void checkSingleAppUpdate(Layer layer) {
		if (CommonData.cancelUpdate) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					// {"version": 版本号, "url": 下载地址}
					JSONObject p = new JSONObject(NetUtil.sendGetRequest(HOST + "checkUpdate.php?key=" + IoBo.PACKAGE_NAME));
					// Any failure is caught and printed, including the "" from a non-200 answer
					// failing to parse as JSON, or a context that isn't an Activity.
					final Activity act = (Activity) Director.getInstance().getContext();
					if (p.getInt("version") > act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode) {
						final String url = p.getString("url");
						// The dialog is built on the UI thread, not on the worker.
						act.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showUpdateDialog(act, url);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private void showUpdateDialog(final Activity act, final String url) {
		new AlertDialog.Builder(act).setMessage(R.string.update_msg)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes opens the download address with ACTION_VIEW and leaves cancelUpdate
						// unset, so a later check can ask again.
						act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CommonData.cancelUpdate = true;
					}
				}).show();
	}
}
