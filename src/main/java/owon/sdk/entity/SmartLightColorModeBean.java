/*
 * Holds a light's color mode, ep, ieee string and a cache value that starts at 0xff. The fields
 * are public, so they can be read directly as well as through the getters and setters.
 */
package owon.sdk.entity;

public class SmartLightColorModeBean extends BaseBean{
	public int colorMode;//0x00:色温模式 ,0x01:RGB模式
	public int ep;
	public String ieee;
	
	
	public int cache = 0xff;//假如没有设置过，默认255
	
	
	public int getCache() {
		return cache;
	}
	public void setCache(int cache) {
		this.cache = cache;
	}
	public String getIeee() {
		return ieee;
	}

	
	public int getColormode() {
		return colorMode;
	}
	public void setColormode(int colormode) {
		this.colorMode = colormode;
	}
	public void setIeee(String ieee) {
		this.ieee = ieee;
	}
	public int getEp() {
		return ep;
	}
	public void setEp(int ep) {
		this.ep = ep;
	}
	
}
