/*
 * Serializable type with no fields of its own, only a fixed serialVersionUID.
 */
package owon.sdk.entity;

import java.io.Serializable;

public class SceneSettingDeviceAIDCIDValueInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
