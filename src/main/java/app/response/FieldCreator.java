/*
 * Builds a FastJsonResponse$Field from a Parcel by reading header ints in a loop until the parcel
 * position reaches the end value obtained first. Each header's id picks which local the following
 * entry goes into. After the loop, all nine locals are passed to the field constructor.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.firebase.b_2;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each local keeps its null, 0 or false start value when its id never appears in the
        // parcel, so absent entries reach the constructor as those defaults.
        zaa converter = null;
        String firstName = null;
        String secondName = null;
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        int thirdInt = 0;
        boolean secondFlag = false;
        int fourthInt = 0;
        int end = b_2.T(parcel);
        // The loop ends once the read position reaches the end value taken at the start, so
        // entries past that point are not read here.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id; a header whose low
            // 16 bits equal 3 selects case 3 whatever its upper bits are.
            switch ((char) header) {
                case 1:
                    firstInt = b_2.F(parcel, header);
                    break;
                case 2:
                    secondInt = b_2.F(parcel, header);
                    break;
                case 3:
                    firstFlag = b_2.C(parcel, header);
                    break;
                case 4:
                    thirdInt = b_2.F(parcel, header);
                    break;
                case 5:
                    secondFlag = b_2.C(parcel, header);
                    break;
                case 6:
                    firstName = b_2.q(parcel, header);
                    break;
                case 7:
                    fourthInt = b_2.F(parcel, header);
                    break;
                case 8:
                    secondName = b_2.q(parcel, header);
                    break;
                case 9:
                    converter = (zaa) b_2.p(parcel, header, zaa.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 9 go to this default branch and leave every local
                    // unchanged.
                    b_2.N(parcel, header);
                    break;
            }
        }
        b_2.w(parcel, end);
        // Constructor arguments follow the ids in order, from id 1 for the first argument through
        // id 9 for the converter.
        return new FastJsonResponse$Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstName, fourthInt, secondName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // Each element of the returned array starts as null.
        return new FastJsonResponse$Field[size];
    }
}
