/*
 * Holds firmware update details for two images, X3 and ZB. For each image it keeps a version
 * string, a download location, a verification string and a file size, plus one integer update
 * flag. It only stores and returns these values; nothing here checks or combines them.
 */
package owon.sdk.entity;

public class X3VersionInfoBean extends BaseBean {
	/**是否更新**/
	private int X3New;
	/**X3版本**/
	private String VerX3;
	/**ZB版本**/
	private String VerZB;
	/**下载地址**/
	private String URLX3;
	/**下载地址**/
	private String URLZB;
	/**校验**/
	private String VerifyX3;
	/**校验**/
	private String VerifyZB;
	/**文件大小**/
	private int NewX3Size;
	/**文件大小**/
	private int NewZBSize;

	public int getX3New() {
		return X3New;
	}
	
	/**
	 * Each parameter differs from its field only in letter case, so the plain assignments in these
	 * setters reach the fields without needing this.
	 */
	public void setX3New(int x3New) {
		X3New = x3New;
	}

	public int getNewX3Size() {
		return NewX3Size;
	}

	public void setNewX3Size(int newX3Size) {
		NewX3Size = newX3Size;
	}

	public int getNewZBSize() {
		return NewZBSize;
	}

	public void setNewZBSize(int newZBSize) {
		NewZBSize = newZBSize;
	}

	public String getVerX3() {
		return VerX3;
	}

	public void setVerX3(String verX3) {
		VerX3 = verX3;
	}

	public String getVerZB() {
		return VerZB;
	}

	public void setVerZB(String verZB) {
		VerZB = verZB;
	}

	public String getURLX3() {
		return URLX3;
	}

	public void setURLX3(String uRLX3) {
		URLX3 = uRLX3;
	}

	public String getURLZB() {
		return URLZB;
	}

	public void setURLZB(String uRLZB) {
		URLZB = uRLZB;
	}

	public String getVerifyX3() {
		return VerifyX3;
	}

	public void setVerifyX3(String verifyX3) {
		VerifyX3 = verifyX3;
	}

	public String getVerifyZB() {
		return VerifyZB;
	}

	public void setVerifyZB(String verifyZB) {
		VerifyZB = verifyZB;
	}
	
}
