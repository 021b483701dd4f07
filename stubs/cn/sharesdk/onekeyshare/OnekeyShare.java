/*
 * Stand-in for ShareSDK's one-key share, which can't be had here. It keeps what each setter sets;
 * show opens a dialog with the title and the text, whose Share button completes the share with
 * the fields that were set and whose Cancel button cancels it.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	private HashMap<String, Object> fields = new HashMap<String, Object>();
	private PlatformActionListener callback = null;

	public void setTitle(String title) {
		fields.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		fields.put("titleUrl", titleUrl);
	}

	public void setSite(String site) {
		fields.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		fields.put("siteUrl", siteUrl);
	}

	public void setImagePath(String imagePath) {
		fields.put("imagePath", imagePath);
	}

	public void setImageUrl(String imageUrl) {
		fields.put("imageUrl", imageUrl);
	}

	public void setText(String text) {
		fields.put("text", text);
	}

	public void setComment(String comment) {
		fields.put("comment", comment);
	}

	public void setUrl(String url) {
		fields.put("url", url);
	}

	public void setDialogMode() {
		fields.put("dialogMode", true);
	}

	public void setLatitude(float latitude) {
		fields.put("latitude", latitude);
	}

	public void setLongitude(float longitude) {
		fields.put("longitude", longitude);
	}

	public void setTheme(OnekeyShareTheme theme) {
		fields.put("theme", theme);
	}

	public void setSilent(boolean silent) {
		fields.put("silent", silent);
	}

	public void disableSSOWhenAuthorize() {
		fields.put("disableSSO", true);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		new AlertDialog.Builder(context)
			.setTitle((String) fields.get("title"))
			.setMessage((String) fields.get("text"))
			.setPositiveButton("Share", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Here onComplete gets a null platform, action 0 and the setter fields as its
					// result. ShareSDK instead passes the platform the content was shared to, that
					// action's code and the platform's response.
					callback.onComplete(null, 0, fields);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					callback.onCancel(null, 0);
				}
			})
			.show();
	}
}
