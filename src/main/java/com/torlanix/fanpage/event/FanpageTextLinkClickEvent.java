/*
 * Event object holding, in one public field, the URL of a clicked text link.
 */
package com.torlanix.fanpage.event;

public class FanpageTextLinkClickEvent {

	public String url;

	public FanpageTextLinkClickEvent(String url) {
		this.url = url;
	}
}
