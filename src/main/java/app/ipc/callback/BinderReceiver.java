package app.ipc.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only a binder. The sending side writes its own stub, and the receiving side reads back a
 * proxy to it, so results can travel back across the process boundary.
 */
@SuppressLint("BanParcelableUsage")
public class BinderReceiver implements Parcelable {

    //binder end that results are sent through, created lazily when parceled.
    public ResultCallback callback;

    //always null, so results are delivered directly on the calling thread.
    public final Handler handler = null;



    public void writeToParcel(Parcel parcel, int flags) {

        synchronized (this) {

            // The lock makes concurrent parcels reuse one stub instead of each writing a different
            // binder.
            if(callback == null) callback = new ReceiverStub();

            parcel.writeStrongBinder(callback.asBinder());
        }


    }



    @Override
    public int describeContents() {

        return 0;
    }

    public BinderReceiver(Parcel parcel)  {

        callback = ResultCallback.Stub.asInterface(parcel.readStrongBinder());

    }

    /**
     * This is empty here, so results reaching a plain BinderReceiver are dropped. Because handler
     * is null, it runs on the binder thread that called onResult.
     */
    public void deliverResult(int resultCode, Bundle resultData) {}


    public static final Creator<BinderReceiver> CREATOR = new Creator<BinderReceiver>() {
        public BinderReceiver createFromParcel(Parcel in) {

            return new BinderReceiver(in);
        }

        public BinderReceiver[] newArray(int size) {

            return new BinderReceiver[size];
        }
    };


    public class ReceiverStub extends ResultCallback.Stub {

        @Override
        public void onResult(int resultCode, Bundle resultData) {

            if (handler != null) {

                handler.post(new ResultTask(resultCode, resultData));
            }
            else {

                deliverResult(resultCode, resultData);
            }
        }
    }

    public class ResultTask implements Runnable {


        public final int code ;
        public final Bundle data ;

        public ResultTask(int code, Bundle data) {

            this.code = code;
            this.data = data;
        }

        @Override
        public void run() {

            deliverResult(code, data);
        }
    }
}
