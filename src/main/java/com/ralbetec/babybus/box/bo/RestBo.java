/*
 * Adds dt to the play time stored in playtime.ini on every timer tick. Once the total reaches
 * REST_TIME, it stops the timer, loads the rest textures and opens RestLayer. The static timer is
 * shared by all instances, and startCountTime unschedules the one held before it schedules a new
 * one.
 */
package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.box.RestLayer;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 休息提醒：累计玩的时间存在playtime.ini里，到了REST_TIME显示休息页
 */
public class RestBo extends BoxBo {

	private static Timer timer;

	/** 开始累计，引擎暂停时Timer不走 */
	public void startCountTime() {
		if (timer != null) {
			Scheduler.getInstance().unschedule(timer);
		}
		timer = new Timer(new TargetSelector(this, "countTime(float)", new Object[] { 0f }), 1);
		Scheduler.getInstance().schedule(timer);
	}

	/** 清零后重新累计 */
	public void restartCountTime() {
		SDCardUtil.deleteFile4SDCard(SDCARD_ROOT_PATH, "playtime.ini");
		startCountTime();
	}

	public void countTime(float dt) {
		File file = new File(SDCARD_ROOT_PATH, "playtime.ini");
		float playTime = dt;
		try {
			if (file.exists()) {
				// The file is read on every tick, so with "1190.5" stored and dt 1.0 the total
				// becomes 1191.5. Text that doesn't parse leaves playTime at dt and the file
				// unwritten.
				playTime += Float.parseFloat(FileUtils.readFileToString(file, "UTF-8").trim());
			}
			FileUtils.writeStringToFile(file, String.valueOf(playTime), "UTF-8");
		} catch (IOException | NumberFormatException e) {
			e.printStackTrace();
		}
		// 到时间了，显示休息页，只显示一次
		if (playTime >= REST_TIME) {
			Scheduler.getInstance().unschedule(timer);
			timer = null;
			Textures.loadRest();
			gotoLayer(new RestLayer());
		}
	}
}
