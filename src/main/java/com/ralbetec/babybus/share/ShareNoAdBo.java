/*
 * Runs a share-to-remove-ads offer whose settings come from a server and are kept per language in
 * shared preferences. checkUpdate copies a bundled default image to the SD card and, at most every
 * eight hours, fetches the open flag, title, content and image name on a background thread,
 * downloading a new image. addView shows an animated prompt and a button only while the offer is
 * open and sharing is not yet recorded. share builds the share dialog from the stored values with
 * fallbacks, and setSharedOver records completion.
 */
package com.ralbetec.babybus.share;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.util.ImgUtil;
import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.base.util.SharedPreUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.bo.BoxBo;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.pair.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareNoAdBo extends BoxBo {
	
	/**
	 * Static, so each addView call replaces the layer and overlay held from earlier calls, for
	 * every instance.
	 */
	public static SYLayer layer;

	public static Layer mLayer;
	
	public void addView(SYLayer l) {
		// The prompt is built only when the server flag is "1" and no completed share is recorded.
		if(isOpen()&&!isSharedOver()){
			layer=l;
			// A separate overlay at z-order 100 holds the prompt, button and tip, so they draw
			// above the layer's children that have a lower z-order.
			mLayer=Layer.make();
			mLayer.setZOrder(100);
			layer.addChild(mLayer);

			SYSprite del_ads_1 = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"));
	
			//提示
			Texture2D texs[] = new Texture2D[2];
			texs[0] =  Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png");
			texs[1] =  Texture2DUtil.makePNG("box/sharenoad/del_ads_t_2.png");
			del_ads_1.playAnimate(0.5f,texs, true);
	
			del_ads_1.setAnchorX(0);
			del_ads_1.setPosition(Const.WIDTH * 0.025f
					, Const.HEIGHT * 0.1f);
			del_ads_1.setScale(1.2f);
			del_ads_1.setZOrder(10);
			mLayer.addChild(del_ads_1);
			ShareNoAdButton closeButton = new ShareNoAdButton();
			closeButton.setAnchorX(0);
			closeButton.setScale(1.4f);
			// With anchor x at 0, positions mark left edges. The button starts 3% of screen width
			// before the prompt's right edge, and the tip starts 2% of width after the button.
			closeButton.setPosition(del_ads_1.getPositionX() + del_ads_1.getWidth()-Const.WIDTH * 0.03f, del_ads_1.getPositionY());
			mLayer.addChild(closeButton);

			SYSprite tip = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/hold_delay.png"));
			tip.setAnchorX(0);
			tip.setScale(1.2f);
			tip.setPosition(
					closeButton.getPositionX() + closeButton.getWidth()
							+ Const.WIDTH * 0.02f, del_ads_1.getPositionY());
			tip.setVisible(false);
			mLayer.addChild(tip);
			// The tip starts hidden, and the button keeps a reference to it.
			closeButton.tip = tip;

		}
	}

	public void checkUpdate() {
		// 复制Share图片到sdcard
		copyShareImg();

		Activity act = (Activity)Director.getInstance().getContext();
		// The timestamp key is per language, so each language is fetched on its own schedule; 0
		// means never fetched. 8*60*60*1000 is eight hours in milliseconds, so a fetch stored at
		// time T repeats only after T + 28,800,000.
		long lastUpdateTime = SharedPreUtil.getValueLong(act, "shareNoAd_lastUpdateTime_"+DataBaseBo.getLanguage());
		if (lastUpdateTime == 0
				|| lastUpdateTime + 8 * 60 * 60 * 1000 < System
						.currentTimeMillis()) {
			// The timestamp is saved before the request starts, so a failed request still waits
			// eight hours before the next try.
			SharedPreUtil.setValue(act, "shareNoAd_lastUpdateTime_"+DataBaseBo.getLanguage(),
					System.currentTimeMillis());
			new Thread() {
				@Override
				public void run() {
					addShareNoAd();
				}
			}.start();
		}
	}

	
	/**
	 * Returns the raw response body for this language and package, or "" when the request throws;
	 * addShareNoAd treats empty as nothing to update.
	 */
	public  String getServerData() {
		String data = "";
		try {
			data = NetUtil.sendGetRequest(HOST + "checkNoAd.php?lang="+DataBaseBo.getLanguage()+"&key="+Director.getInstance().getContext().getPackageName());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Copies the bundled default image for the current language to the SD card only when the check
	 * finds no non-empty file there; share() falls back to this file. I/O errors are printed and
	 * not rethrown.
	 */
	public static void copyShareImg() {
		Context context=Director.getInstance().getContext();
		boolean isExistImg = SDCardUtil.checkFileExistAndNotEmpty(
				SDCARD_IMG_PATH, "img/noad/"+DataBaseBo.getLanguage()+"/default.png");
		if (!isExistImg) {
			SDCardUtil.createFile2SDCard(
					SDCARD_IMG_PATH + "img/noad/"+DataBaseBo.getLanguage()+"/", "default.png");
			try (InputStream inputStream = context.getAssets().open("noad/"+DataBaseBo.getLanguage()+"/default.png");
				OutputStream outputStream = new FileOutputStream(SDCARD_IMG_PATH
						+ "img/noad/"+DataBaseBo.getLanguage()+"/default.png")) {
				IOUtils.copy(inputStream, outputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	public  void addShareNoAd() {

		String data = getServerData();
		if (StringUtils.isNotEmpty(data)) {
			try {
				// getString throws on any missing key before any preference is written, so a
				// partial response changes nothing.
				JSONObject p = new JSONObject(data);
				String open = p.getString("open");
				String title = p.getString("title");
				String ad_img = p.getString("ad_img");
				String content = p.getString("content");
				// The previous image name is read before it is overwritten below, so a change can
				// be detected.
				String ad_img_pre = SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());

				// 保存到SharedPreferences

				SharedPreUtil.setValue("share_open_"+DataBaseBo.getLanguage(), open);
				SharedPreUtil.setValue("share_title_"+DataBaseBo.getLanguage(), title);
				SharedPreUtil.setValue("share_content_"+DataBaseBo.getLanguage(), content);


				// isInImgDir rejects names that resolve outside the image directory, such as
				// "../x.png". The name is stored and fetched only when it differs from the one
				// stored before.
				if (isInImgDir(ad_img)
						&& (StringUtils.isEmpty(ad_img_pre) || !ad_img.equals(ad_img_pre))) {
					SharedPreUtil.setValue("share_img_"+DataBaseBo.getLanguage(), ad_img);

					// 如果文件不存在，下载
					File adImgFile = new File(SDCARD_IMG_PATH + ad_img);
					// A file already present under that name is not downloaded again.
					if (!adImgFile.exists()) {
						adImgFile = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH,
								ad_img);
						if (adImgFile != null) {
							NetUtil.downloadFile(HOST_PRE + ad_img, adImgFile);
						}

					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Canonical paths resolve ".." segments first. Requiring the base plus a separator rejects the
	 * base itself and any sibling that shares its prefix, e.g. base /a/img against /a/img2/x.
	 */
	private static boolean isInImgDir(String name) {
		try {
			String base = new File(SDCARD_IMG_PATH).getCanonicalPath();
			String target = new File(SDCARD_IMG_PATH + name).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Falls back to the app's bundled share_content string when no content was stored.
	 */
	public static String getShareContent(){
		String p=SharedPreUtil.getValue("share_content_"+DataBaseBo.getLanguage());
		if(p==null||!StringUtils.isNotEmpty(p)){
			p=Director.getInstance().getContext().getString(R.string.share_content);
		}
		return p;

	}
	/**
	 * Full SD-card path of the stored image, or "" when none is stored; getShareImageUrl builds
	 * the download URL the same way.
	 */
	public static String getShareImage(){
		String img_path=SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		return  (img_path!=null&&StringUtils.isNotEmpty(img_path))?(SDCARD_IMG_PATH + img_path):"";
	}
	public static String getShareImageName(){
		String p=SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		if(p==null||!StringUtils.isNotEmpty(p)){
			p="";
		}
		return p;
	}
	public static String getShareImageUrl(){
		String img_path=SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		return  (img_path!=null&&StringUtils.isNotEmpty(img_path))?(HOST_PRE + img_path):"";
	}
	
	/**
	 * Only the exact string "1" saved from the server's open field turns the offer on; a missing
	 * value reads as "".
	 */
	public static boolean isOpen(){
		String p=SharedPreUtil.getValue("share_open_"+DataBaseBo.getLanguage(),"");
		if(p!=null&&p.equals("1"))
			return true;
		else{
			return false;
		}
	}
	public static String getShareTitle(){
		String p=SharedPreUtil.getValue("share_title_"+DataBaseBo.getLanguage());
		if(p==null||!StringUtils.isNotEmpty(p)){
			p="";
		}
		return p;
	}

	
	/**
	 * Returns false only when the offer is open and sharing is recorded; in every other case ads
	 * stay shown.
	 */
	public static boolean isAdShowed(){
		if(!isOpen()||!isSharedOver())
			return true;
		else{
			System.out.println("noad");
			return false;
		}
	}

	/**
	 * Uses a fixed key with no language suffix, so one completed share counts for every language.
	 */
	public static void setSharedOver() {
		if(!isSharedOver())
			SharedPreUtil.setValue("share_ad", "ok");
	}

	public static boolean isSharedOver() {
		String o=SharedPreUtil.getValue("share_ad");
		if(o!=null&&o.equals("ok"))
			return true;
		else
			return false;

	}

	public static void share() {
		copyShareImg();

		final String imgFileName = ShareNoAdBo.getShareImageName();

		final String imgFile=BoxConst.SDCARD_IMG_PATH+ShareNoAdBo.getShareImageName();

		
		// The image must exist and decode fully, with the text after the last dot as its format; a
		// name with no dot passes the whole name, since lastIndexOf gives -1 and substring(0)
		// follows.
		boolean existImg=SDCardUtil.checkFileExist(BoxConst.SDCARD_IMG_PATH,imgFileName)&&ImgUtil.isCompleteImg(imgFile, imgFileName.substring(imgFileName.lastIndexOf(".")+1));

		// A missing or broken image is deleted and fetched again on a background thread that this
		// method does not wait for.
		if(!existImg){
			SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_IMG_PATH,imgFileName);
			new Thread(){
				@Override
				public void run() {
					File icon=SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
					if(icon!=null)
						NetUtil.downloadFile(ShareNoAdBo.getShareImageUrl(), icon);
				}
			}.start();
		}

		 Context context= Director.getInstance().getContext();
		 OnekeyShare oks = new OnekeyShare();
		 // 分享时Notification的图标和文字
		 oks.setNotification(R.drawable.icon,context.getString(R.string.app_name));
		 // title标题
		 oks.setTitle(ShareNoAdBo.getShareTitle());
		 // titleUrl是标题的网络链接
		 oks.setTitleUrl("http://share-site.example/share.html");
		 // text是分享文本
		 oks.setText(ShareNoAdBo.getShareContent());
		 // url是分享内容的链接
		 oks.setUrl("http://share-site.example/share.html"); 
		 // The stored image is used only if it passed the check above; otherwise the per-language
		 // default copied by copyShareImg is shared.
		 if(existImg&&StringUtils.isNotEmpty(ShareNoAdBo.getShareImage())){
			 oks.setImagePath(ShareNoAdBo.getShareImage());
			 oks.setImageUrl(ShareNoAdBo.getShareImageUrl());
		 }else{
			 oks.setImagePath(SDCARD_IMG_PATH + "img/noad/"+DataBaseBo.getLanguage()+"/default.png");
		 }
		 oks.setSilent(false);
		// 启动分享GUI
		 oks.setCallback(new OneKeyShareCallback());
		 oks.show(context);


	}

}
