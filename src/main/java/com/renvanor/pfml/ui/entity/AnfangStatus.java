/*
 * Turns a device type code and a status bit field into one status text and an error flag, both
 * computed once in the constructor. The constructor picks one decoder by device type. Each decoder
 * writes statusString and isError directly, so the constructor ignores their return values. Every
 * decoder tests the same bits in the same order, and each later match overwrites the text, so the
 * last set bit checked decides what is shown.
 */
package com.renvanor.pfml.ui.entity;

public class AnfangStatus {
	private int deviceType;
	private int status;
	/**
	 * Starts false; the decoders only ever set it to true, never back to false.
	 */
	private boolean isError;
	/**
	 * Stays null when the device type matches no case.
	 */
	private String statusString;

	public AnfangStatus(int deviceType, int status) {
		this.deviceType = deviceType;
		this.status = status;
		// Only types 40, 13, 21, 43, 42, 549 and 45 get a decoder; the inline comments name the
		// sensor kind.
		switch (deviceType){
			case 40: // 烟雾
				securityUpdateStatusSmoke(status);
				break;
			case 13: // 人体感应
				securityUpdateStatusMotion(status);
				break;
			case 21: // 门磁
				securityUpdateStatusDoor(status);
				break;
			case 43: // 气体
				securityUpdateStatusGas(status);
				break;
			case 42: // 漏水
				securityUpdateStatusWater(status);
				break;
			case 549: // 警报器
				securityUpdateStatusSiren(status);
				break;
			case 45: // 震动
				securityUpdateStatusVibrate(status);
				break;
			// Unknown types leave statusString null and isError false.
			default:
				break;
		}
	}

	public boolean isError() {
		return isError;
	}

	public String getStatusString() {
		return statusString;
	}

	/**
	 * The 0x0003 mask tests both low bits, so either bit 0 or bit 1 counts as the open state; bits
	 * 0x0004, 0x0008, 0x0040, 0x0080, 0x0100 and 0x0200 follow in that order.
	 */
	private String securityUpdateStatusDoor(int  afUpdateStatus)//0x0001门磁开启，0x0004设备被拆解,0x0008设备电量低
	{
		// Text for status 0; it is kept only when none of the tested bits is set.
		statusString = "门磁关闭";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "门磁开启";
			isError =true;
		}
		// Example: status 0x000C matches here and again at 0x0008; both raise isError, and the
		// text ends as the low-battery message because 0x0008 is checked later.
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		// Checked last, so a set 0x0200 bit wins over every other set bit.
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}
	/**
	 * Same bit layout and check order as the door decoder; only the idle text and the bit 0/1 text
	 * differ.
	 */
	private String securityUpdateStatusMotion(int  afUpdateStatus)//0x0001检测到异常活动，0x0004设备被拆解,0x0008设备电量低
	{
		statusString = "未检测到异常";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "检测到异常活动";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}
	/**
	 * Same layout as the door decoder; bits 0 or 1 give the leak text and raise isError.
	 */
	private String securityUpdateStatusWater(int  afUpdateStatus)//0x0001检测到漏水，0x0004设备被拆解,0x0008设备电量低
	{
		statusString = "未检测到异常";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "检测到漏水";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}

	/**
	 * Unlike the door, motion, water, smoke and gas decoders, a match on bits 0 or 1 here changes
	 * only the text and leaves isError false.
	 */
	private String securityUpdateStatusVibrate(int  afUpdateStatus)//0x0001检测到震动，0x0004设备被拆解,0x0008设备电量低
	{
		statusString = "未检测到异常";
		// Example: status 0x0001 gives the vibration text with isError false, while 0x0005 ends on
		// the tamper text with isError true.
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "检测到震动";
		}

		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}
	/**
	 * Same layout as the door decoder; bits 0 or 1 give the smoke text and raise isError.
	 */
	private String securityUpdateStatusSmoke(int  afUpdateStatus)//0x0001检测到烟雾，0x0004设备被拆解,0x0008设备电量低
	{
		statusString = "未检测到异常";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "检测到烟雾";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}

		return statusString;
	}
	/**
	 * As with vibration, bits 0 or 1 only switch the text to the abnormal-operation message
	 * without setting isError; the higher tested bits are flagged as errors.
	 */
	private String securityUpdateStatusSiren(int  afUpdateStatus)//0x0000工作正常，0x0001工作异常，0x0004设备被拆解,0x0008设备电量低
	{
		// Status 0 leaves the normal-operation text and isError false.
		statusString = "工作正常";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "工作异常";
		}
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}
	/**
	 * Same layout as the smoke decoder; bits 0 or 1 give the gas-leak text and raise isError.
	 */
	private String securityUpdateStatusGas(int  afUpdateStatus)//0x0001检测到气体泄漏，0x0004设备被拆解,0x0008设备电量低
	{
		statusString = "未检测到异常";
		if((Integer)(afUpdateStatus & 0x0003) !=0)
		{
			statusString = "检测到气体泄漏";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0004) ==0x0004)
		{
			statusString = "设备被拆解";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0008) ==0x0008)
		{
			statusString = "设备电量低";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0040) ==0x0040)
		{
			statusString = "设备故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0080) ==0x0080)
		{
			statusString = "电源故障";
			isError =true;
		}
		if((Integer)(afUpdateStatus & 0x0100) ==0x0100)
		{
			statusString = "测试模式";
			isError =true;
		}
		// No decoder tests bits 0x0010, 0x0020 or anything above 0x0200, so those bits change
		// nothing.
		if((Integer)(afUpdateStatus & 0x0200) ==0x0200)
		{
			statusString = "电池有缺陷";
			isError =true;
		}
		return statusString;
	}
}
