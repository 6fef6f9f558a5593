/*
 * Subclass that adds nothing to Richtext apart from forwarding appinfo to its constructor.
 */
package com.pridavik.app;

// 消息页用的富文本，与 Richtext 相同

public class Richtext2 extends Richtext {

	public Richtext2(Object appinfo) {
		super(appinfo);
	}
}
