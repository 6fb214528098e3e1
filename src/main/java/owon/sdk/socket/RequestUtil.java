/*
 * Turns app-level commands into JSON requests and hands them to the shared socket client. Each
 * public command method follows one path: it reads the current session from Constants.CLIENT, does
 * nothing when there is none, asks its SocketAPI to build the request JSON from the session and
 * the caller's arguments, and passes that JSON to Constants.CLIENT.putCMD with a fixed integer
 * command code and the session again. The methods return nothing, so anything done with the
 * command or a reply happens outside this class. A JSONException while building is printed and the
 * command is skipped, so a caller cannot tell a dropped request from a sent one.
 */
package owon.sdk.socket;

import android.text.format.Time;

import com.brinodex.www.SocketAPI;

import org.json.JSONException;

import owon.sdk.constants.Constants;
import owon.sdk.db.DBOwonHandler;

/**
 * Callers normally reach this class through getInstance. The constructor is public too, and each
 * instance built with it gets its own SocketAPI and its own m_Json.
 */
public class RequestUtil
{
	/**
	 * Holds the request JSON most recently built by any command method. Each call overwrites it,
	 * and only the putCMD call right after the assignment reads it, so its value carries no
	 * meaning between calls.
	 */
	private String m_Json;
	/**
	 * Stays null until the first getInstance call fills it; after that it is never reset here.
	 */
	private static RequestUtil m_Instance;
	/**
	 * Request builder, created once per instance in the constructor and used by every command
	 * method in this class.
	 */
	private SocketAPI m_SocketAPI;
	
	public RequestUtil()
	{
		m_SocketAPI = new SocketAPI();
	}
	
	/**
	 * Constructs the instance on the first call and returns that same object on every later call,
	 * so all callers using this accessor share one m_Json and one SocketAPI.
	 */
	public static RequestUtil getInstance()
	{
		if(m_Instance==null)
			m_Instance = new RequestUtil();
		return m_Instance;
	}
	
	/**
	 * Yields null in two cases: Constants.CLIENT is not set, or the client itself reports a null
	 * session. Command methods call this again for each use instead of caching the result.
	 */
	public String getSession()
	{
		String rv = null;
		if(Constants.CLIENT!=null)
		{
			rv= Constants.CLIENT.getM_Session();
		}
		return rv;
	}
	
	//////////////////////////////// 1000 ///////////////////////////////////
	public void WIFIReset()
	{
		// Code 1000; SocketAPI.WIFIReset receives only the session. getSession runs three times in
		// this method (the check, the builder, putCMD), so the same session value is expected to
		// hold across all three reads.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WIFIReset(getSession());
				Constants.CLIENT.putCMD(1000, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				// Only JSONException is handled; any other exception thrown by the builder or by
				// putCMD reaches the caller unchanged.
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1005; the builder needs nothing beyond the session.
	 */
	public void WIFIQueryAP()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WIFIQueryAP(getSession());
				Constants.CLIENT.putCMD(1005, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1004. ssid and sskey are forwarded in that order with no checks here, so empty or null
	 * strings reach SocketAPI exactly as given.
	 */
	public void WIFIConfigAP(String ssid,String sskey)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WIFIConfigAP(getSession(),ssid,sskey);
				Constants.CLIENT.putCMD(1004, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1003; session-only request.
	 */
	public void WIFIQuerySTA()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WIFIQuerySTA(getSession());
				Constants.CLIENT.putCMD(1003, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1002. Takes the same two strings in the same order as WIFIConfigAP but is tagged with a
	 * different code, so swapping the two calls changes which command accompanies the JSON.
	 */
	public void WIFIConfigSTA(String ssid,String sskey)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WIFIConfigSTA(getSession(),ssid,sskey);
				Constants.CLIENT.putCMD(1002, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////1190~1196///////////////////////////////////
	
	
	public void NetworkQueryCurrentDomainName()
	{
		// Code 1194; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkQueryCurrentDomainName(getSession());
				Constants.CLIENT.putCMD(1194, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1193. port and sslport arrive as strings and are forwarded as text, so nothing here
	 * parses or range-checks them.
	 */
	public void NetworkSetupDomainName(String hostname,String hostip,String port,String sslport)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkSetupDomainName(getSession(),hostname,hostip,port,sslport);
				Constants.CLIENT.putCMD(1193, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1195; email and verfityCode are forwarded unchanged after the session.
	 */
	public void NetworkRegisterDevice(String email,String verfityCode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkRegisterDevice(getSession(),email,verfityCode);
				Constants.CLIENT.putCMD(1195, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1196; session-only request.
	 */
	public void NetworkQueryRegisterDeviceInfo()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkQueryRegisterDeviceInfo(getSession());
				Constants.CLIENT.putCMD(1196, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * deviceID, email, oldPswd and newPswd go to the builder in that order after the session; the
	 * JSON is tagged 1195.
	 */
	public void NetworkModifyPassword(String deviceID,String email,String oldPswd,String newPswd)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkModifyPassword(getSession(),deviceID,email,oldPswd,newPswd);
				Constants.CLIENT.putCMD(1195, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1191; mode is forwarded as given, with no range check in this class.
	 */
	public void NetworkSetupMode(int mode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkSetupMode(getSession(),mode);
				Constants.CLIENT.putCMD(1191, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1190; session-only request.
	 */
	public void NetworkQueryStatusAndEdit()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkQueryStatusAndEdit(getSession());
				Constants.CLIENT.putCMD(1190, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1192; session-only request.
	 */
	public void NetworkQueryCurrentDeviceName()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.NetworkQueryCurrentDeviceName(getSession());
				Constants.CLIENT.putCMD(1192, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////// 1018/////////////////////////////////////////
	
	public void LoginOut()
	{
		// Code 1018. Nothing here clears the session, so getSession keeps returning the same value
		// after this call unless the client changes it.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.LoginOut(getSession());
				Constants.CLIENT.putCMD(1018, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////1008~1016////////////////////////////////////////////
	
	public void ZigBeePermitNet(boolean open,int time)
	{
		// Code 1010; open and time are passed through in that order after the session.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.ZigBeePermitNet(getSession(),open,time);
				Constants.CLIENT.putCMD(1010, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1009. This is the only command method in the class that touches local storage before
	 * building its request.
	 */
	public void ZigBeeGetEPList()
	{
		if(getSession()!=null)
		{
			try 
			{
				// Runs before the request is built and inside the try. If building then throws
				// JSONException, the local ep list has already been emptied and no request goes
				// out. With no session, the if fails first and the list is left untouched.
				DBOwonHandler.getInstance().cleareplist();
				
				m_Json = m_SocketAPI.ZigBeeGetEPList(getSession());
				Constants.CLIENT.putCMD(1009, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1008; session-only request.
	 */
	public void ZigBeeQueryNetStatus()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.ZigBeeQueryNetStatus(getSession());
				Constants.CLIENT.putCMD(1008, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1011. Unlike ZigBeeGetEPList, this leaves local storage alone; mac and ep are only
	 * forwarded.
	 */
	public void ZigBeeDeleteDevice(String mac,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.ZigBeeDeleteDevice(getSession(),mac,ep);
				Constants.CLIENT.putCMD(1011, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1012; mac, ep and name forwarded in that order.
	 */
	public void ZigBeeRenameDevice(String mac,int ep,String name)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.ZigBeeRenameDevice(getSession(),mac,ep,name);
				Constants.CLIENT.putCMD(1012, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1016; mac, ep and time forwarded in that order.
	 */
	public void ZigBeeIdentifyDevice(String mac,int ep,int time)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.ZigBeeIdentifyDevice(getSession(),mac,ep,time);
				Constants.CLIENT.putCMD(1016, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////// all zigbee device ///////////////////////////////
	
	public void MultideviceRequest(String[] macs,int[] eps,int[] keys,int[] values,int cache)
	{
		// Code 1199. The four arrays and cache are passed as given; this method checks neither
		// array lengths nor nulls, so any mismatch is left to SocketAPI.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.MultideviceRequest(getSession(),macs,eps,keys,values,cache);
				Constants.CLIENT.putCMD(1199, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1030///////////////////////////
	public void CADQueryPrice(Time time)
	{
		// Code 1030; the android.text.format.Time object is handed to the builder unchanged.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryPrice(getSession(),time);
				Constants.CLIENT.putCMD(1030, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1035; session-only request.
	 */
	public void CADQueryPriceInfo()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryPriceInfo(getSession());
				Constants.CLIENT.putCMD(1035, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1058. Its setter CADSetupCurrentPriceSystem uses the next code, 1059.
	 */
	public void CADQueryCurrentPriceSystem()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryCurrentPriceSystem(getSession());
				Constants.CLIENT.putCMD(1058, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1059; index is forwarded as given.
	 */
	public void CADSetupCurrentPriceSystem(int index)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupCurrentPriceSystem(getSession(),index);
				Constants.CLIENT.putCMD(1059, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1060. The flat and block price commands alternate query then setup: 1060/1061 for flat,
	 * 1062/1063 for block.
	 */
	public void CADQueryFlatPriceInfo()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryFlatPriceInfo(getSession());
				Constants.CLIENT.putCMD(1060, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1061; the single double price is forwarded unchanged.
	 */
	public void CADSetupFlatPriceInfo(double price)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupFlatPriceInfo(getSession(),price);
				Constants.CLIENT.putCMD(1061, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1062; session-only request.
	 */
	public void CADQueryBlockPriceInfo()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryBlockPriceInfo(getSession());
				Constants.CLIENT.putCMD(1062, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1063. The two-dimensional price array is passed by reference with no shape check here.
	 */
	public void CADSetupBlockPriceInfo(double[][] price)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupBlockPriceInfo(getSession(),price);
				Constants.CLIENT.putCMD(1063, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1068. Within the TOU group the codes run 1064 list query, 1065 list delete, 1066 pie
	 * query, 1067 pie setup, 1068 label query, 1069 label setup, 1070 label delete.
	 */
	public void CADQueryTOUPriceLables()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryTOUPriceLables(getSession());
				Constants.CLIENT.putCMD(1068, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1069; ids, names, vals and iISOp are forwarded as given, with no length check between
	 * them.
	 */
	public void CADSetupTOUPriceLables(int[] ids, String[] names, double[] vals,int[] iISOp)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupTOUPriceLables(getSession(),ids,names,vals,iISOp);
				Constants.CLIENT.putCMD(1069, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1064; session-only request.
	 */
	public void CADQueryTOUListDetails()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryTOUListDetails(getSession());
				Constants.CLIENT.putCMD(1064, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1067. name plus six arrays (week, month, special, date, startTime, ids) go to the
	 * builder in declaration order after the session.
	 */
	public void CADSetupTOUOnlyPieDetails(String name,int[] week, int[] month, int[] special,String[]date,  int[] startTime,int[] ids)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupTOUOnlyPieDetails(getSession(),name,week,month,special,date,startTime,ids);
				Constants.CLIENT.putCMD(1067, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1066; the entry is picked by name.
	 */
	public void CADQueryTOUOnlyPieDetails(String name)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryTOUOnlyPieDetails(getSession(),name);
				Constants.CLIENT.putCMD(1066, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1065; the entry to delete is picked by name, the same key CADQueryTOUOnlyPieDetails
	 * uses.
	 */
	public void CADDeleteTOUListDetails(String name)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADDeleteTOUListDetails(getSession(),name);
				Constants.CLIENT.putCMD(1065, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1070; a single int index selects the label, whereas the TOU list commands select by
	 * name.
	 */
	public void CADDeleteTOUPriceLables(int index)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADDeleteTOUPriceLables(getSession(),index);
				Constants.CLIENT.putCMD(1070, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1036///////////////////////////
	
	public void CADSetupBudget(String maxPrice,String maxRate,String maxCarbon)
	{
		// Code 1036. maxPrice, maxRate and maxCarbon are strings and are forwarded unparsed.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADSetupBudget(getSession(),maxPrice,maxRate,maxCarbon);
				Constants.CLIENT.putCMD(1036, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryBudget()
	{
		// The request comes from SocketAPI.CADQueryBudgetMonth and is tagged 1038.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryBudgetMonth(getSession());
				Constants.CLIENT.putCMD(1038, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1046/////////////////////////////
	public void CADQueryUsageYear(Time time)
	{
		// Code 1046. The year, month and day usage queries take consecutive codes 1046, 1047 and
		// 1048, each with the Time object forwarded unchanged.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryUsageYear(getSession(), time);
				Constants.CLIENT.putCMD(1046, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryUsageMonth(Time time)
	{
		// Code 1047; Time forwarded unchanged.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryUsageMonth(getSession(), time);
				Constants.CLIENT.putCMD(1047, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryUsageDay(Time time)
	{
		// Code 1048; Time forwarded unchanged.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryUsageDay(getSession(), time);
				Constants.CLIENT.putCMD(1048, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryInstantaneousPower()
	{
		// Code 1029; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryInstantaneousPower(getSession());
				Constants.CLIENT.putCMD(1029, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryCompareYear()
	{
		// Code 1052. The compare queries run 1052 year, 1053 quarter, 1054 month.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryCompareYear(getSession());
				Constants.CLIENT.putCMD(1052, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryCompareQuarter(int quarter)
	{
		// Code 1053; quarter forwarded as an int with no range check.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryCompareQuarter(getSession(), quarter);
				Constants.CLIENT.putCMD(1053, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryCompareMonth(int month)
	{
		// Code 1054; month forwarded as an int with no range check.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryCompareMonth(getSession(), month);
				Constants.CLIENT.putCMD(1054, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryHistoryYear(int year)
	{
		// Code 1051; year forwarded as given.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryHistoryYear(getSession(), year);
				Constants.CLIENT.putCMD(1051, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryUnreadMessageNum()
	{
		// Code 1055. Message commands run 1055 unread count, 1056 list, 1057 content.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryUnreadMessageNum(getSession());
				Constants.CLIENT.putCMD(1055, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryMessageList()
	{
		// Code 1056; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryMessageList(getSession());
				Constants.CLIENT.putCMD(1056, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryMessageContent(int messageID)
	{
		// Code 1057; messageID forwarded as given.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryMessageContent(getSession(), messageID);
				Constants.CLIENT.putCMD(1057, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryDataCount()
	{
		// Code 1050; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryDataCount(getSession());
				Constants.CLIENT.putCMD(1050, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	public void CADQueryPower()
	{
		// Code 1026; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.CADQueryPower(getSession());
				Constants.CLIENT.putCMD(1026, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1023/////////////////////////////
	public void GetTimeFromSegX3()
	{
		// Code 1023. Setting time uses 1022, and the timezone pair uses 1024 for set and 1025 for
		// get.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GetTimeFromSegX3(getSession());
				Constants.CLIENT.putCMD(1023, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1022/////////////////////////////
	public void SetupTimeToSegX3(int timestamp)
	{
		// Code 1022; the int timestamp is forwarded unchanged.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SetupTimeToSegX3(getSession(),timestamp);
				Constants.CLIENT.putCMD(1022, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1024/////////////////////////////
	public void SetTimezoneToSegX3(float timezone,boolean DST,String timeZoneCity)
	{
		// Code 1024; timezone, DST and timeZoneCity are passed in that order.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SetTimezoneToSegX3(getSession(),timezone,DST,timeZoneCity);
				Constants.CLIENT.putCMD(1024, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1025/////////////////////////////
	public void GetTimezoneFromSegX3()
	{
		// Code 1025; session-only request.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GetTimezoneFromSegX3(getSession());
				Constants.CLIENT.putCMD(1025, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1076/////////////////////////////
	public void PCT501QueryStatus(String ieeeAddress,int ep,int cacheFlag)
	{
		// Code 1076; ieeeAddress, ep and cacheFlag are forwarded in that order.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501QueryStatus(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1076, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1082; same three arguments as the PCT501 status query, but built by the PCT502 variant
	 * in SocketAPI.
	 */
	public void PCT502QueryStatus(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT502QueryStatus(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1082, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Built by SocketAPI.PCT503QueryStatus from ieeeAddress, ep and cacheFlag; the arguments are
	 * forwarded without change.
	 */
	public void PCT503QueryStatus(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QueryStatus(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1082, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1073/////////////////////////////
	
	public void PCT501SetupMode(String ieeeAddress,int ep,int mode)
	{
		// Code 1073; mode forwarded as given.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupMode(getSession(),ieeeAddress,ep,mode);
				Constants.CLIENT.putCMD(1073, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1074/////////////////////////////
	public void PCT501SetupSystem(String ieeeAddress,int ep,int system)
	{
		// Code 1074; system forwarded as given.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupSystem(getSession(),ieeeAddress,ep,system);
				Constants.CLIENT.putCMD(1074, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1075/////////////////////////////
	public void PCT501SetupFan(String ieeeAddress,int ep,int fanMode)
	{
		// Code 1075; fanMode forwarded as given.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupFan(getSession(),ieeeAddress,ep,fanMode);
				Constants.CLIENT.putCMD(1075, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1072/////////////////////////////
	public void PCT501SetupTemperature(String ieeeAddress,int ep,double heatSetPoint,double coolSetPoint)
	{
		// Code 1072. The heat and cool set points are doubles here, whereas the PCT503 temperature
		// setters below take ints.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupTemperature(getSession(),ieeeAddress,ep,heatSetPoint,coolSetPoint);
				Constants.CLIENT.putCMD(1072, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/////////////////////        PCT503           //////////////////////
	public void PCT503QuerySystemModeCfg(String ieeeAddress,int ep)
	{
		// Code 1083. The PCT503 commands in this block take consecutive codes, from 1083 for this
		// query to 1097 for ClearScheduleColumnName.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QuerySystemModeCfg(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1083, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1084; only ieeeAddress and ep are needed.
	 */
	public void PCT503QueryTempLimit(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QueryTempLimit(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1084, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1085; only ieeeAddress and ep are needed.
	 */
	public void PCT503QueryAwayTemp(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QueryAwayTemp(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1085, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1086; only ieeeAddress and ep are needed.
	 */
	public void PCT503QueryAwayStatus(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QueryAwayStatus(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1086, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1087; awayHeat and awayCool are ints, forwarded in that order.
	 */
	public void PCT503SetAwayTemp(String ieeeAddress,int ep,int awayHeat,int awayCool)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetAwayTemp(getSession(),ieeeAddress,ep,awayHeat,awayCool);
				Constants.CLIENT.putCMD(1087, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1088; occupancy, hold and holdTime are forwarded in that order.
	 */
	public void PCT503SetHoldMode(String ieeeAddress,int ep,int occupancy,int hold,int holdTime)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetHoldMode(getSession(),ieeeAddress,ep,occupancy,hold,holdTime);
				Constants.CLIENT.putCMD(1088, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1089; sysMode forwarded as given.
	 */
	public void PCT503SetSystemMode(String ieeeAddress,int ep,int sysMode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetSystemMode(getSession(),ieeeAddress,ep,sysMode);
				Constants.CLIENT.putCMD(1089, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1090; low_Temp and top_Temp are forwarded as given, and nothing here checks that low is
	 * below top.
	 */
	public void PCT503SetTempLimit(String ieeeAddress,int ep,int low_Temp,int top_Temp)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetTempLimit(getSession(),ieeeAddress,ep,low_Temp,top_Temp);
				Constants.CLIENT.putCMD(1090, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1091; fanMode forwarded as given.
	 */
	public void PCT503SetFanMode(String ieeeAddress,int ep,int fanMode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetFanMode(getSession(),ieeeAddress,ep,fanMode);
				Constants.CLIENT.putCMD(1091, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1092; week selects the schedule to query.
	 */
	public void PCT503QuerySchedule(String ieeeAddress,int ep,int week)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QuerySchedule(getSession(), ieeeAddress, ep, week);
				Constants.CLIENT.putCMD(1092, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1093. The int[][] vals is passed by reference with no shape check; the matching query
	 * is PCT503QuerySchedule with the same week.
	 */
	public void PCT503SetupSchedule(String ieeeAddress,int ep,int week,int[][] vals)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetupSchedule(getSession(), ieeeAddress,ep,week,vals);
				Constants.CLIENT.putCMD(1093, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1094; only ieeeAddress and ep are needed.
	 */
	public void PCT503QueryColumnName(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503QueryColumnName(getSession(), ieeeAddress,ep);
				Constants.CLIENT.putCMD(1094, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1095; name forwarded unchanged.
	 */
	public void PCT503SetColumnName(String ieeeAddress,int ep,String name)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503SetColumnName(getSession(), ieeeAddress,ep,name);
				Constants.CLIENT.putCMD(1095, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1096; only ieeeAddress and ep are needed.
	 */
	public void PCT503ClearSchedule(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503ClearSchedule(getSession(), ieeeAddress,ep);
				Constants.CLIENT.putCMD(1096, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1097, the last code in the PCT503 block.
	 */
	public void PCT503ClearScheduleColumnName(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT503ClearScheduleColumnName(getSession(), ieeeAddress,ep);
				Constants.CLIENT.putCMD(1097, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	///////////////////////////////////1080/////////////////////////////
	public void PCT501SetupAwaySchedule(String ieeeAddress,int ep,double heat,double cold)
	{
		// Code 1080; heat and cold are doubles forwarded in that order. PCT501QueryAwaySchedule
		// uses the next code, 1081.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupAwaySchedule(getSession(),ieeeAddress,ep,heat,cold);
				Constants.CLIENT.putCMD(1080, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1081/////////////////////////////
	public void PCT501QueryAwaySchedule(String ieeeAddress,int ep)
	{
		// Code 1081; only ieeeAddress and ep are needed.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501QueryAwaySchedule(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1081, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	///////////////////////////////////1077~1078/////////////////////////////
	public void PCT501QuerySchedule(String ieeeAddress,int ep,int weeks)
	{
		// Code 1077; weeks is forwarded as given. The matching setup uses 1078.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501QuerySchedule(getSession(),ieeeAddress,ep,weeks);
				Constants.CLIENT.putCMD(1077, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1078. The double[][] schedule goes to the builder by reference, with no check on its
	 * shape in this class.
	 */
	public void PCT501SetupSchedule(String ieeeAddress,int ep,int weeks,double[][] schedule)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.PCT501SetupSchedule(getSession(),ieeeAddress,ep,weeks,schedule);
				Constants.CLIENT.putCMD(1078, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/////////////////////        WA201           //////////////////////
	public void WA201QueryStatus(String ieeeAddress,int ep,int cacheFlag)
	{
		// Code 1098; cacheFlag forwarded as given. The WA201 commands use codes 1098 to 1120, not
		// always in the order the methods appear.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QueryStatus(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1098, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1100; mode forwarded as given.
	 */
	public void WA201SetSystem(String ieeeAddress,int ep,int mode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetSystem(getSession(),ieeeAddress,ep,mode);
				Constants.CLIENT.putCMD(1100, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1099; heatSetPoint and coolSetPoint are doubles, as in PCT501SetupTemperature.
	 */
	public void WA201SetTemperature(String ieeeAddress,int ep,double heatSetPoint,double coolSetPoint)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetTemperature(getSession(),ieeeAddress,ep,heatSetPoint,coolSetPoint);
				Constants.CLIENT.putCMD(1099, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1102; direction forwarded as given.
	 */
	public void WA201SetSwing(String ieeeAddress,int ep,int direction)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetSwing(getSession(),ieeeAddress,ep,direction);
				Constants.CLIENT.putCMD(1102, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1101; flow forwarded as given.
	 */
	public void WA201SetPower(String ieeeAddress,int ep,int flow)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetPower(getSession(),ieeeAddress,ep,flow);
				Constants.CLIENT.putCMD(1101, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1103. Query pairing uses 1104, scan pairing 1105, brand scan 1106, study 1107, send
	 * 1108.
	 */
	public void WA201SetupPair(String ieeeAddress,int ep,int code)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetupPair(getSession(),ieeeAddress,ep,code);
				Constants.CLIENT.putCMD(1103, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1104; only ieee address and ep are needed.
	 */
	public void WA201QueryPair(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QueryPair(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1104, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1106; brand forwarded as given.
	 */
	public void WA201ScanBrandPair(String ieeeAddress,int ep,int brand)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201ScanBrandPair(getSession(),ieeeAddress,ep,brand);
				Constants.CLIENT.putCMD(1106, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1105; searchCode forwarded as given.
	 */
	public void WA201ScanPair(String ieeeAddress,int ep,int searchCode)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201ScanPair(getSession(),ieeeAddress,ep,searchCode);
				Constants.CLIENT.putCMD(1105, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1107; learn forwarded as given.
	 */
	public void WA201StudyPair(String ieeeAddress,int ep,int learn)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201StudyPair(getSession(),ieeeAddress,ep,learn);
				Constants.CLIENT.putCMD(1107, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1108; code forwarded as given.
	 */
	public void WA201SendPair(String ieeeAddress,int ep,int code)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SendPair(getSession(),ieeeAddress,ep,code);
				Constants.CLIENT.putCMD(1108, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1109; group selects the content to remove.
	 */
	public void WA201DelStudysContent(String ieeeAddress,int ep,int group)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201DelStudysContent(getSession(),ieeeAddress,ep,group);
				Constants.CLIENT.putCMD(1109, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1111; only ieeeAddress and ep are needed.
	 */
	public void WA201QueryStudyPairName(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QueryStudyPairName(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1111, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1110. groups and names are forwarded as given, with no check that the arrays have equal
	 * length.
	 */
	public void WA201SetupStudyPairName(String ieeeAddress,int ep,int[] groups,String[] names)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetupStudyPairName(getSession(),ieeeAddress,ep,groups,names);
				Constants.CLIENT.putCMD(1110, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1113; groupNum selects the group.
	 */
	public void WA201QueryStudyGroupName(String ieeeAddress,int ep,int groupNum)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QueryStudyGroupName(getSession(),ieeeAddress,ep,groupNum);
				Constants.CLIENT.putCMD(1113, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1114; groupNum and name are forwarded in that order.
	 */
	public void WA201SetupStudyGroupName(String ieeeAddress,int ep,int groupNum,String name)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetupStudyGroupName(getSession(),ieeeAddress,ep,groupNum,name);
				Constants.CLIENT.putCMD(1114, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1115. Its count pairs with the paged query WA201QuerySchedule, which takes start and
	 * cnt.
	 */
	public void WA201QueryScheduleCount(String ieee,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QueryScheduleCount(getSession(),ieee,ep);
				Constants.CLIENT.putCMD(1115, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1116; start and cnt are forwarded without a bounds check.
	 */
	public void WA201QuerySchedule(String ieee,int ep,int start,int cnt)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201QuerySchedule(getSession(),ieee,ep,start,cnt);
				Constants.CLIENT.putCMD(1116, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1117. The schedule fields week, time, mode and arg are followed by timezone, DST and
	 * area, all forwarded in declaration order.
	 */
	public void WA201SetupSchedule(String ieee,int ep,int week,int time,int mode,int arg,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201SetupSchedule(getSession(),ieee,ep,week,time,mode,arg,timezone,DST,area);
				Constants.CLIENT.putCMD(1117, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1120. The src fields describe the existing entry and the des fields its replacement;
	 * both sets go to the builder in declaration order, followed by timezone, DST and area.
	 */
	public void WA201ChangeSchedule(String ieee,int ep,int srcweek,int srctime,int srcmode,boolean srcenable,int srcarg,int desweek,int destime,int desmode,boolean desenable,int desarg,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201ChangeSchedule(getSession(),ieee,ep,srcweek,srctime,srcmode,srcenable,srcarg,desweek,destime,desmode,desenable,desarg,timezone,DST,area);
				Constants.CLIENT.putCMD(1120, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1118; week, time, mode and enable are passed with the timezone data.
	 */
	public void WA201DeleteOneSchedule(String ieee,int ep,int week,int time,int mode,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201DeleteOneSchedule(getSession(),ieee,ep,week,time,mode,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1118, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1119; same argument list as WA201DeleteOneSchedule, only the builder and code differ.
	 */
	public void WA201EnableOneSchedule(String ieee,int ep,int week,int time,int mode,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.WA201EnableOneSchedule(getSession(),ieee,ep,week,time,mode,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1119, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1143; onOff is the boolean switch state forwarded as given.
	 */
	public void SmartLightSetupSwitchgear(String ieeeAddress,int ep,boolean onOff)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightSetupSwitchgear(getSession(),ieeeAddress,ep,onOff);
				Constants.CLIENT.putCMD(1143, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1150; brightnessvalue forwarded with no range check here.
	 */
	public void SmartLightSetBrightness(String ieeeAddress,int ep,int brightnessvalue)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightSetBrightness(getSession(),ieeeAddress,ep,brightnessvalue);
				Constants.CLIENT.putCMD(1150, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Built by SmartLightGetBrightness from ieeeAddress, ep and cacheFlag, and tagged 1150.
	 */
	public void SmartLightGetBrightness(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightGetBrightness(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1150, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1152; colortempvalue forwarded as given.
	 */
	public void SmartLightSetColorTemp(String ieeeAddress,int ep,int colortempvalue)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightSetColorTemp(getSession(),ieeeAddress,ep,colortempvalue);
				Constants.CLIENT.putCMD(1152, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Built by SmartLightGetColorTemp with cacheFlag and tagged 1152.
	 */
	public void SmartLightGetColorTemp(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightGetColorTemp(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1152, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1155; xx and yy are forwarded in that order.
	 */
	public void SmartLightSetRGB(String ieeeAddress,int ep,int xx,int yy)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightSetRGB(getSession(),ieeeAddress,ep,xx,yy);
				Constants.CLIENT.putCMD(1155, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1154; cacheFlag forwarded as given.
	 */
	public void SmartLightGetRGB(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightGetRGB(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1154, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1156; cacheFlag forwarded as given.
	 */
	public void SmartLightGetColorMode(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightGetColorMode(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1156, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1157; cacheFlag forwarded as given.
	 */
	public void SmartLightGetColorCapability(String ieeeAddress,int ep,int cacheFlag)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightGetColorCapability(getSession(),ieeeAddress,ep,cacheFlag);
				Constants.CLIENT.putCMD(1157, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1158; session-only request. Its paged counterpart below uses 1159.
	 */
	public void SmartLightQueryLinkageScheduleCount()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightQueryLinkageScheduleCount(getSession());
				Constants.CLIENT.putCMD(1158, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1159; start and cnt are forwarded without a bounds check.
	 */
	public void SmartLightQueryLinkageSchedule(int start,int cnt)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightQueryLinkageSchedule(getSession(),start,cnt);
				Constants.CLIENT.putCMD(1159, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1160. The acting ieee and ep come first, then the trieee and trep arrays, two event
	 * ints, enable, action and inteval, all in declaration order.
	 */
	public void SmartLightAddLinkageSchedule(String actieee,int actep,String[] trieee,int[] trep,int evt1,int evt2,boolean enable,String action,int inteval)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightAddLinkageSchedule(getSession(),actieee,actep,trieee,trep,evt1,evt2,enable,action,inteval);
				Constants.CLIENT.putCMD(1160, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1161; same arguments as the add call except inteval.
	 */
	public void SmartLightDeleteLinkageSchedule(String actieee,int actep,String[] trieee,int[] trep,int evt1,int evt2,boolean enable,String action)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightDeleteLinkageSchedule(getSession(),actieee,actep,trieee,trep,evt1,evt2,enable,action);
				Constants.CLIENT.putCMD(1161, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1142; only ieeeAddress and ep are needed.
	 */
	public void SmartLightQueryState(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightQueryState(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1142, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	
	
	///////////////////////////   Smart Plug
	
	public void SmartPlugSetupSwitchgear(String ieeeAddress,int ep,boolean onOff)
	{
		// Code 1122. For every SmartPlug/TrackPlug pair in this class, the TrackPlug code is the
		// SmartPlug code plus 10: for example, 1122 here and 1132 for TrackPlugSetupSwitchgear.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugSetupSwitchgear(getSession(),ieeeAddress,ep,onOff);
				Constants.CLIENT.putCMD(1122, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1132 (1122 + 10).
	 */
	public void TrackPlugSetupSwitchgear(String ieeeAddress,int ep,boolean onOff)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugSetupSwitchgear(getSession(),ieeeAddress,ep,onOff);
				Constants.CLIENT.putCMD(1132, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1121; TrackPlugQueryState uses 1131.
	 */
	public void SmartPlugQueryStatus(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugQueryStatus(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1121, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1131 (1121 + 10).
	 */
	public void TrackPlugQueryState(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugQueryState(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1131, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1123; TrackPlugQueryPower uses 1133.
	 */
	public void SmartPlugQueryPower(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugQueryPower(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1123, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1133 (1123 + 10).
	 */
	public void TrackPlugQueryPower(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugQueryPower(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1133, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1144. SmartLight schedule commands run 1144 count, 1145 page, 1146 setup, 1147 delete,
	 * 1148 enable, 1149 change.
	 */
	public void SmartLightQueryScheduleCount(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightQueryScheduleCount(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1144, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1145; start and cnt are forwarded without a bounds check.
	 */
	public void SmartLightQuerySchedule(String ieeeAddress,int ep,int start,int cnt)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightQuerySchedule(getSession(),ieeeAddress,ep,start,cnt);
				Constants.CLIENT.putCMD(1145, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1147. week, time, onoff and enable identify the entry, followed by timezone, DST and
	 * area.
	 */
	public void SmartLightDeleteOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightDeleteOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1147, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1148; same argument list as SmartLightDeleteOneSchedule.
	 */
	public void SmartLightEnableOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightEnableOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1148, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1146; a new entry has no enable flag among its arguments, unlike the delete and enable
	 * calls.
	 */
	public void SmartLightSetupSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightSetupSchedule(getSession(),ieeeAddress,ep,week,time,onoff,timezone,DST,area);
				Constants.CLIENT.putCMD(1146, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1149. The src fields describe the existing entry, the des fields the replacement, then
	 * the shared timezone data.
	 */
	public void SmartLightChangeSchedule(String ieeeAddress,int ep,int srcweek,int srctime,boolean srconoff,boolean srcenable,int desweek,int destime,boolean desonoff,boolean desenable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartLightChangeSchedule(getSession(),ieeeAddress,ep,srcweek,srctime,srconoff,srcenable,desweek,destime,desonoff,desenable,timezone,DST,area);
				Constants.CLIENT.putCMD(1149, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1127; TrackPlugDeleteOneSchedule uses 1137.
	 */
	public void SmartPlugDeleteOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugDeleteOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1127, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1137 (1127 + 10).
	 */
	public void TrackPlugDeleteOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugDeleteOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1137, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1128; TrackPlugEnableOneSchedule uses 1138.
	 */
	public void SmartPlugEnableOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugEnableOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1128, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1138 (1128 + 10).
	 */
	public void TrackPlugEnableOneSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugEnableOneSchedule(getSession(),ieeeAddress,ep,week,time,onoff,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1138, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	
	/**
	 * Code 1124; pairs with SmartPlugQuerySchedule, code 1125.
	 */
	public void SmartPlugQueryScheduleCount(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugQueryScheduleCount(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1124, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1134 (1124 + 10).
	 */
	public void TrackPlugQueryScheduleCount(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugQueryScheduleCount(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1134, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1125; start and cnt are forwarded without a bounds check.
	 */
	public void SmartPlugQuerySchedule(String ieeeAddress,int ep,int start,int cnt)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugQuerySchedule(getSession(),ieeeAddress,ep,start,cnt);
				Constants.CLIENT.putCMD(1125, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1135 (1125 + 10).
	 */
	public void TrackPlugQuerySchedule(String ieeeAddress,int ep,int start,int cnt)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugQuerySchedule(getSession(),ieeeAddress,ep,start,cnt);
				Constants.CLIENT.putCMD(1135, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	
	
	////////////////////////// Smart Curtain
	
	
	public void SmartCurtainMove(String ieeeAddress,int ep,int greater)
	{
		// Code 1162; greater is forwarded as given. SmartCurtainStop uses 1163.
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartCurtainMove(getSession(),ieeeAddress,ep,greater);
				Constants.CLIENT.putCMD(1162, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1163; only ieeeAddress and ep are needed.
	 */
	public void SmartCurtainStop(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartCurtainStop(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1163, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	/**
	 * Code 1126; TrackPlugSetupSchedule uses 1136.
	 */
	public void SmartPlugSetupSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugSetupSchedule(getSession(),ieeeAddress,ep,week,time,onoff,timezone,DST,area);
				Constants.CLIENT.putCMD(1126, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1136 (1126 + 10).
	 */
	public void TrackPlugSetupSchedule(String ieeeAddress,int ep,int week,int time,boolean onoff,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugSetupSchedule(getSession(),ieeeAddress,ep,week,time,onoff,timezone,DST,area);
				Constants.CLIENT.putCMD(1136, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1129. The src fields describe the existing entry and the des fields its replacement;
	 * TrackPlugChangeSchedule uses 1139.
	 */
	public void SmartPlugChangeSchedule(String ieeeAddress,int ep,int srcweek,int srctime,boolean srconoff,boolean srcenable,int desweek,int destime,boolean desonoff,boolean desenable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugChangeSchedule(getSession(),ieeeAddress,ep,srcweek,srctime,srconoff,srcenable,desweek,destime,desonoff,desenable,timezone,DST,area);
				Constants.CLIENT.putCMD(1129, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1139 (1129 + 10).
	 */
	public void TrackPlugChangeSchedule(String ieeeAddress,int ep,int srcweek,int srctime,boolean srconoff,boolean srcenable,int desweek,int destime,boolean desonoff,boolean desenable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugChangeSchedule(getSession(),ieeeAddress,ep,srcweek,srctime,srconoff,srcenable,desweek,destime,desonoff,desenable,timezone,DST,area);
				Constants.CLIENT.putCMD(1139, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1130; TrackPlugClearPower uses 1140.
	 */
	public void SmartPlugClearPower(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartPlugClearPower(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1130, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1140 (1130 + 10).
	 */
	public void TrackPlugClearPower(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.TrackPlugClearPower(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1140, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
	/**
	 * Code 1178; session-only request. Disarming uses 1179 and the status query 1177.
	 */
	public void SecurityDeployment()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityDeployment(getSession());
				Constants.CLIENT.putCMD(1178, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1179; session-only request.
	 */
	public void SecurityDisarming()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityDisarming(getSession());
				Constants.CLIENT.putCMD(1179, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1177; session-only request.
	 */
	public void SecurityQueryStatus()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityQueryStatus(getSession());
				Constants.CLIENT.putCMD(1177, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1175; the matching setup uses 1176.
	 */
	public void SmartSirenSensorQuery(String ieeeAddress,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartSirenSensorQuery(getSession(),ieeeAddress,ep);
				Constants.CLIENT.putCMD(1175, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1176; sensitivity and duration are forwarded in that order.
	 */
	public void SmartSirenSensorSetup(String ieeeAddress,int ep,int sensitivity,int duration)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartSirenSensorSetup(getSession(),ieeeAddress,ep,sensitivity,duration);
				Constants.CLIENT.putCMD(1176, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1187; startIndex and count page the records with no bounds check here.
	 */
	public void SecurityReadRecordInfo(int startIndex,int count)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityReadRecordInfo(getSession(),startIndex,count);
				Constants.CLIENT.putCMD(1187, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1181. Security schedules run 1181 count, 1182 page, 1183 setup, 1184 delete, 1185
	 * enable, 1186 change.
	 */
	public void SecurityQueryScheduleCount()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityQueryScheduleCount(getSession());
				Constants.CLIENT.putCMD(1181, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1182; startIndex and count are forwarded as given.
	 */
	public void SecurityQuerySchedule(int startIndex,int count)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityQuerySchedule(getSession(),startIndex,count);
				Constants.CLIENT.putCMD(1182, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1183; armingOrDisarming is the boolean action, followed by the timezone hour, DST flag
	 * and city.
	 */
	public void SecuritySetupSchedule(int week,int time,boolean armingOrDisarming,float timeZoneHour,boolean isDST,String city)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecuritySetupSchedule(getSession(),week,time,armingOrDisarming,timeZoneHour,isDST,city);
				Constants.CLIENT.putCMD(1183, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1186. The from fields identify the existing entry and the to fields its replacement;
	 * the timezone data is given once for both.
	 */
	public void SecurityChangeSchedule(int fromWeek,int fromTime,boolean fromArmingOrDisarming,boolean fromEnable,int toWeek,int toTime, boolean toArmingOrDisarming,boolean toEnable,float timeZoneHour,boolean isDST,String city)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityChangeSchedule(getSession(), fromWeek, fromTime, fromArmingOrDisarming, fromEnable, toWeek, toTime, toArmingOrDisarming, toEnable, timeZoneHour, isDST, city);
				Constants.CLIENT.putCMD(1186, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1184; arm and enable identify the entry together with week and time.
	 */
	public void SecurityDeleteOneSchedule(int week,int time,boolean arm,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityDeleteOneSchedule(getSession(), week, time, arm, enable, timezone, DST, area);
				Constants.CLIENT.putCMD(1184, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1185; newOpen and enableState follow the week and time of the entry.
	 */
	public void SecurityEnableOneSchedule(int fromWeek,int fromTime,boolean newOpen,boolean enableState,float timeZoneHour,boolean isDST,String city)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SecurityEnableOneSchedule(getSession(), fromWeek, fromTime, newOpen, enableState, timeZoneHour, isDST, city);
				Constants.CLIENT.putCMD(1185, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1213. Eight arrays describe the acting and triggering devices and are forwarded without
	 * length checks, followed by timing, name, enable and the timezone data.
	 */
	public void GeneralLinkageAddSchedule(String[] actieees,int[] acteps,String[] keys,String[] values,String[] triigs,int[] trieps,String[] optrs,int[] devicetypes,
										  int delay,String compare,int week,int time,int duration,String name,boolean enable,float timezone,boolean DST,String area)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageAddSchedule(getSession(),actieees,acteps,keys,values,triigs,trieps,optrs,devicetypes,delay,compare,week,time,duration,name,enable,timezone,DST,area);
				Constants.CLIENT.putCMD(1213, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1216. Same arguments as the add call plus oldkey, a long that selects the entry being
	 * replaced.
	 */
	public void GeneralLinkageChangeSchedule(String[] actieees,int[] acteps,String[] keys,String[] values,String[] triigs,int[] trieps,String[] optrs,int[] devicetypes,
			  int delay,String compare,int week,int time,int duration,String name,boolean enable,float timezone,boolean DST,String area,long oldkey)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageChangeSchedule(getSession(),actieees,acteps,keys,values,triigs,trieps,optrs,devicetypes,delay,compare,week,time,duration,name,enable,timezone,DST,area,oldkey);
				Constants.CLIENT.putCMD(1216, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1214; pairs with the paged query GeneralLinkageQuerySchedule, code 1215.
	 */
	public void GeneralLinkageQueryScheduleCount()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageQueryScheduleCount(getSession());
				Constants.CLIENT.putCMD(1214, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1215; index and count are forwarded without a bounds check.
	 */
	public void GeneralLinkageQuerySchedule(int index,int count)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageQuerySchedule(getSession(), index, count);
				Constants.CLIENT.putCMD(1215, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1217; the long key selects the entry, the same key type that delete and change use.
	 */
	public void GeneralLinkageEnableSchedule(long key,boolean enable)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageEnableSchedule(getSession(), key, enable);
				Constants.CLIENT.putCMD(1217, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1218; only the long key is sent.
	 */
	public void GeneralLinkageDeleteSchedule(long key)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.GeneralLinkageDeleteSchedule(getSession(), key);
				Constants.CLIENT.putCMD(1218, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1169; the humidity query uses 1170.
	 */
	public void SmartTempSensorQuery(String ieee,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartTempSensorQuery(getSession(),ieee,ep);
				Constants.CLIENT.putCMD(1169, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1170; only ieee and ep are needed.
	 */
	public void SmartHumSensorQuery(String ieee,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SmartHumSensorQuery(getSession(),ieee,ep);
				Constants.CLIENT.putCMD(1170,m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	/**
	 * Code 1200. Built by SocketAPI.UpgradeStartDownGateway, which is spelled differently from
	 * this method. The paths, URLs, md5 strings and chipName are all forwarded unchecked.
	 */
	public void UpradeStartDownGateway(int devType,String x3FilePath,String zbFilePath,String x3URL,String zbURL,String md5x3,String md5zb,String chipName)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.UpgradeStartDownGateway(getSession(),devType,x3FilePath,zbFilePath,x3URL,zbURL,md5x3,md5zb,chipName);
				Constants.CLIENT.putCMD(1200, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}

	
	/**
	 * Code 1201. The scene and group commands that follow take consecutive codes up to 1212, in
	 * the order the methods appear.
	 */
	public void SceneGroupManagerDeviceAddToGroup(String ieee,int ep,int groupID,String groupName)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneGroupManagerDeviceAddToGroup(getSession(),ieee,ep,groupID,groupName);
				Constants.CLIENT.putCMD(1201, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1202; groupID selects the group to check.
	 */
	public void SceneGroupManagerQueryDeviceExistInGroup(String ieee,int ep,int groupID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneGroupManagerQueryDeviceExistInGroup(getSession(),ieee,ep,groupID);
				Constants.CLIENT.putCMD(1202, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1203; groupID and groupName are both sent.
	 */
	public void SceneGroupManagerRemoveDeviceFromGroup(String ieee,int ep,int groupID,String groupName)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneGroupManagerRemoveDeviceFromGroup(getSession(),ieee,ep,groupID,groupName);
				Constants.CLIENT.putCMD(1203, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1204; only ieee and ep are needed.
	 */
	public void SceneGroupManagerRemoveDeviceFromAllGroup(String ieee,int ep)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneGroupManagerRemoveDeviceFromAllGroup(getSession(),ieee,ep);
				Constants.CLIENT.putCMD(1204, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1205; only groupID is sent.
	 */
	public void SceneGroupManagerQueryAllDeviceFromGroup(int groupID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneGroupManagerQueryAllDeviceFromGroup(getSession(),groupID);
				Constants.CLIENT.putCMD(1205, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1206; groupID and sceneID together select the scene.
	 */
	public void SceneSceneManagerQueryAllDeviceInfoFromScene(int groupID,int sceneID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerQueryAllDeviceInfoFromScene(getSession(),groupID, sceneID);
				Constants.CLIENT.putCMD(1206, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1207; the device and the group and scene ids are sent together.
	 */
	public void SceneSceneManagerRemoveScene(String ieee,int ep,int groupID,int sceneID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerRemoveScene(getSession(),ieee,ep,groupID,sceneID);
				Constants.CLIENT.putCMD(1207, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1208; only groupID is sent.
	 */
	public void SceneSceneManagerRemoveAllDeviceFromScene(int groupID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerRemoveAllDeviceFromScene(getSession(),groupID);
				Constants.CLIENT.putCMD(1208, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1209. The String[][] mac is passed by reference, with no shape check here.
	 */
	public void SceneSceneManagerSaveAllDeviceStatusToScene(int groupID,int sceneID,String sceneName,String[][] mac)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerSaveAllDeviceStatusToScene(getSession(),groupID,sceneID,sceneName,mac);
				Constants.CLIENT.putCMD(1209, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1210; groupID and sceneID select the scene to recall.
	 */
	public void SceneSceneManagerRecallScene(int groupID,int sceneID)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerRecallScene(getSession(),groupID,sceneID);
				Constants.CLIENT.putCMD(1210, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1211; session-only request.
	 */
	public void SceneSceneManagerQueryAllSceneInfo()
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerQueryAllSceneInfo(getSession());
				Constants.CLIENT.putCMD(1211, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	/**
	 * Code 1212. The single device (ieee, ep) and the macs table are both forwarded, along with
	 * the group, scene id and sceneName.
	 */
	public void SceneSceneManagerDeviceAddToScene(String ieee,int ep,int groupID,int sceneID,String sceneName,String[][] macs)
	{
		if(getSession()!=null)
		{
			try 
			{
				m_Json = m_SocketAPI.SceneSceneManagerDeviceAddToScene(getSession(),ieee,ep,groupID,sceneID,sceneName,macs);
				Constants.CLIENT.putCMD(1212, m_Json, getSession());
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	
	
}
