/*
 * Carries one result as either text or raw bytes, along with its type, request id, finished flag
 * and timestamp, so it can cross process boundaries as a Parcelable. Type 0 marks a String payload
 * and any other type a byte[]. Both writeToParcel and the Parcel constructor depend on that rule
 * and handle the fields in the same order. The two factories set the timestamp to the current
 * time.
 */
package com.quavador;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavador.common.Util;

public class AIResult implements Parcelable {
    /**
     * When this is 0, data must be a String. For any other value it must be a byte[], or the casts
     * in writeToParcel throw ClassCastException.
     */
    public int type;
    public boolean finished = false;
    public Object data;
    public String requestId;
    public long timestamp;
    /**
     * This is set only during parceling and holds the byte payload's length.
     */
    private int dataLength;

    public static final Parcelable.Creator<AIResult> CREATOR = new Parcelable.Creator<AIResult>() {
        @Override
        public final AIResult createFromParcel(Parcel parcel) {
            return new AIResult(parcel);
        }

        @Override
        public final AIResult[] newArray(int size) {
            return new AIResult[size];
        }
    };

    public static AIResult createResultFromText(int type, String requestId, String text) {
        AIResult result;
        (result = new AIResult()).setData(text);
        result.setRequestId(requestId);
        result.setTimestamp(System.currentTimeMillis());
        result.setType(type);
        return result;
    }

    public static AIResult createResultFromBytes(int type, String requestId, byte[] bytes) {
        AIResult result;
        (result = new AIResult()).setData((type == 0 ? Util.newUTF8String(bytes) : bytes));
        result.setRequestId(requestId);
        result.setTimestamp(System.currentTimeMillis());
        result.setType(type);
        return result;
    }

    public AIResult() {
    }

    public Object getData() {
        return this.data;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public int getType() {
        return this.type;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        // The boolean is written as a byte, 1 or 0. The constructor treats only 1 as true.
        parcel.writeByte((byte) (this.finished ? 1 : 0));
        parcel.writeString(this.requestId);
        if (this.type == 0) {
            parcel.writeString((String) this.data);
        } else {
            // The length is written ahead of the bytes so the reader can allocate an array of
            // exactly that size before readByteArray fills it.
            parcel.writeInt(this.dataLength = ((byte[]) this.data).length);
            parcel.writeByteArray((byte[]) this.data);
        }

        parcel.writeLong(this.timestamp);
    }

    /**
     * Fields are read in the order writeToParcel writes them: type, finished flag, request id,
     * payload, timestamp.
     */
    private AIResult(Parcel parcel) {
        this.type = parcel.readInt();
        this.finished = parcel.readByte() == 1;
        this.requestId = parcel.readString();
        if (this.type == 0) {
            this.data = parcel.readString();
        } else {
            parcel.readByteArray((byte[]) (this.data = new byte[this.dataLength = parcel.readInt()]));
        }

        this.timestamp = parcel.readLong();
    }

    @Override
    public String toString() {
        // For a String payload this is the text itself. For a byte[] it is the array's default
        // identity string, not its contents.
        return this.data.toString();
    }
}
