/*
 * Pairs a device address (IEEE and endpoint EP) with the names of its open, closed and
 * disconnected icons. The fields are public as well as exposed through accessors, so code can read
 * and write them without going through the setters. The class is Serializable with a fixed version
 * id.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class z_ICONParameterBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String iconNameopen;
	public String iconNameClose;
	public String iconNameDisconnection;
	public String IEEE;
	public int EP;

	public String getIconNameDisconnection() {
		return iconNameDisconnection;
	}
	public void setIconNameDisconnection(String iconNameDisconnection) {
		this.iconNameDisconnection = iconNameDisconnection;
	}
	public String getIEEE() {
		return IEEE;
	}
	public void setIEEE(String iEEE) {
		IEEE = iEEE;
	}
	public int getEP() {
		return EP;
	}
	public void setEP(int eP) {
		EP = eP;
	}
	public String getIconNameopen() {
		return iconNameopen;
	}
	public void setIconNameopen(String iconNameopen) {
		this.iconNameopen = iconNameopen;
	}
	public String getIconNameClose() {
		return iconNameClose;
	}
	public void setIconNameClose(String iconNameClose) {
		this.iconNameClose = iconNameClose;
	}
}
