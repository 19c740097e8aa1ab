/*
 * Parcelable creator that rebuilds a MethodInvocation from a parcel. The parcel holds a header
 * giving the end of the object, followed by id-tagged fields in any order. Each field found
 * replaces a local default and unknown ids are skipped. The end position is verified before the
 * object is constructed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends. The loop reads fields until the
        // parcel reaches that position.
        int validateObjectHeader = ParcelFieldReader.validateObjectHeader(parcel);
        int methodKey = 0;
        long startTime = 0;
        long endTime = 0;
        String moduleId = null;
        String entryPoint = null;
        int resultStatus = 0;
        int connectionStatus = 0;
        // Latency defaults to -1 when field 9 is absent, while the other numbers default to zero
        // and the strings to null.
        int latency = -1;
        int serviceId = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelFieldReader.readHeader(parcel);
            // Constructor arguments follow field ids 1 to 9. For example, a parcel holding only
            // fields 1 and 9 yields the key, four zeros, two null strings, service id 0 and the
            // given latency.
            switch (ParcelFieldReader.getFieldId(readHeader)) {
                case 1:
                    methodKey = ParcelFieldReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    resultStatus = ParcelFieldReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    connectionStatus = ParcelFieldReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    startTime = ParcelFieldReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    endTime = ParcelFieldReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    moduleId = ParcelFieldReader.createString(parcel, readHeader);
                    break;
                case 7:
                    entryPoint = ParcelFieldReader.createString(parcel, readHeader);
                    break;
                case 8:
                    serviceId = ParcelFieldReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    latency = ParcelFieldReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Moves past a field with an unknown id, so the fields after it are still read
                    // correctly.
                    ParcelFieldReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Verifies that reading stopped exactly at the end position from the header.
        ParcelFieldReader.ensureAtEnd(parcel, validateObjectHeader);
        return new MethodInvocation(methodKey, resultStatus, connectionStatus, startTime, endTime, moduleId, entryPoint, serviceId, latency);
    }

    @Override
    public final Object[] newArray(int i) {
        // Builds a typed MethodInvocation array of the requested length.
        return new MethodInvocation[i];
    }
}
