/*
 * Data for using a coupon: serial-number origin and barcode types, a limit, a button label and up
 * to three serial-number strings. The Parcel layout is the fields in declaration order, six
 * strings with one int third. The Parcel constructor reads them in the same order.
 * PhpCouponUseStatus carries this object as a nested Parcelable.
 */
package com.torlanix.data.model.php;

import android.os.Parcel;
import android.os.Parcelable;

public class PhpCouponUseCode implements Parcelable {
    public String serial_number_origin_type;
    public String serial_number_barcode_type;
    public int serial_number_limit;
    public String family_famiport_button_name;
    public String serial_number1;
    public String serial_number2;
    public String serial_number3;

    public PhpCouponUseCode() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serial_number_origin_type);
        dest.writeString(this.serial_number_barcode_type);
        // The only int sits between strings, so the reader must use readInt at this third
        // position. Any other read type here misaligns every later field.
        dest.writeInt(this.serial_number_limit);
        dest.writeString(this.family_famiport_button_name);
        dest.writeString(this.serial_number1);
        dest.writeString(this.serial_number2);
        dest.writeString(this.serial_number3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field; the CREATOR calls this constructor.
     */
    public PhpCouponUseCode(Parcel in) {
        this.serial_number_origin_type = in.readString();
        this.serial_number_barcode_type = in.readString();
        this.serial_number_limit = in.readInt();
        this.family_famiport_button_name = in.readString();
        this.serial_number1 = in.readString();
        this.serial_number2 = in.readString();
        this.serial_number3 = in.readString();
    }

    public static final Parcelable.Creator<PhpCouponUseCode> CREATOR = new Parcelable.Creator<PhpCouponUseCode>() {
        public PhpCouponUseCode createFromParcel(Parcel source) {
            return new PhpCouponUseCode(source);
        }

        public PhpCouponUseCode[] newArray(int size) {
            return new PhpCouponUseCode[size];
        }
    };
}
