/*
 * Passes schedule add and change requests from any caller to one registered OnMethodCallback
 * through a shared instance; a request made while no callback is set is silently dropped.
 */
package owon.sdk.util;

public class ActivityCallBridge {
    private OnMethodCallback mCallback;
    static ActivityCallBridge mBridge;
    private ActivityCallBridge(){

    }

    /**
     * Creates the shared instance on the first call, without locking, and returns that same
     * instance afterwards.
     */
    public static ActivityCallBridge getInstance(){
        if (mBridge == null)
            mBridge =new ActivityCallBridge();
        return mBridge;
    }

    public void addOneSchedule(int week, int startTime, int endTime) {
        if (mCallback != null)
            mCallback.addOneSchedule(week,startTime,endTime);
    }

    public void changeOneSchedule(int position, int week, int startTime, int endTime) {
        if (mCallback != null)
            mCallback.changeOneSchedule(position,week,startTime,endTime);
    }

    public interface OnMethodCallback{
        void addOneSchedule(int week, int startTime, int endTime);
        void changeOneSchedule(int position,int week, int startTime, int endTime);
    }

    /**
     * Replaces any earlier callback; passing null detaches it, so later requests are dropped.
     */
    public void setOnMethodCallback(OnMethodCallback callback){
        mCallback = callback;
    }


}
