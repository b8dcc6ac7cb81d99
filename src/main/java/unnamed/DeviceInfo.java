/*
 * Holds one device's identifiers (imsi, deviceId, oaid) plus a ratio and a creation time as a
 * mutable bean with value-based equality. equals compares the two primitive fields first, then the
 * three strings, with null matching only null. hashCode folds the same five fields, so equal
 * objects hash alike. equals asks the other object's canEqual, which lets a subclass narrow
 * equality. Every method times its own body and prints the elapsed time with a decoded suffix only
 * when that time exceeds a fixed constant.
 */
package unnamed;

public class DeviceInfo {
    private String deviceId;
    /**
     * equals compares this with Double.compare rather than ==, so two NaN ratios are equal while
     * 0.0 and -0.0 are not.
     */
    private double ratio;
    /**
     * equals compares this by plain value, and hashCode folds its high and low 32 bits together.
     */
    private long createdAt;

    /**
     * Stores the value as given with no validation; null is allowed and is handled by equals,
     * hashCode and toString.
     */
    public void setDeviceId(String deviceId) {
        long _st = System.currentTimeMillis();
        this.deviceId = deviceId;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOaid() {
        long _st = System.currentTimeMillis();
        String _r = this.oaid;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setOaid(String oaid) {
        long _st = System.currentTimeMillis();
        this.oaid = oaid;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared after its accessors, which Java permits; it takes part in equals, hashCode and
     * toString like the other identifier fields.
     */
    private String oaid;

    /**
     * Each field that differs returns false at once, in the order ratio, createdAt, imsi,
     * deviceId, oaid; only an object matching on all five reaches the final true.
     */
    public boolean equals(final Object o) {
        long _stage0 = System.currentTimeMillis();
        if (o == this) {
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394408L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394408L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final DeviceInfo other = (DeviceInfo)o;
        // Asking the other object, not this one, keeps equality symmetric when a subclass
        // overrides canEqual to reject plain DeviceInfo instances.
        if (!other.canEqual((Object)this)) {
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394408L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394408L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394408L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$imsi = this.getImsi();
        final String other$imsi = other.getImsi();
        // Leaving the labelled block early means the imsi values match, either both null or equal
        // strings; falling through returns false, e.g. null against "x".
        Label_0658: {
            if (this$imsi == null) {
                if (other$imsi == null) {
                    break Label_0658;
                }
            }
            else if (this$imsi.equals(other$imsi)) {
                break Label_0658;
            }
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394409L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$deviceId = this.getDeviceId();
        final String other$deviceId = other.getDeviceId();
        // Same null-aware match as imsi: two null deviceIds count as equal.
        Label_0721: {
            if (this$deviceId == null) {
                if (other$deviceId == null) {
                    break Label_0721;
                }
            }
            else if (this$deviceId.equals(other$deviceId)) {
                break Label_0721;
            }
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394409L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$oaid = this.getOaid();
        final String other$oaid = other.getOaid();
        // Same null-aware match for oaid; passing this block means all five fields agree.
        Label_0784: {
            if (this$oaid == null) {
                if (other$oaid == null) {
                    break Label_0784;
                }
            }
            else if (this$oaid.equals(other$oaid)) {
                break Label_0784;
            }
            long _cost = System.currentTimeMillis() - _stage0;
            if (_cost > 1709279394409L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long _cost = System.currentTimeMillis() - _stage0;
        if (_cost > 1709279394409L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes ratio, createdAt, imsi, deviceId and oaid, starting from 1 and multiplying by 59
     * before each field is added. Because fields are mutable, changing one after storing the
     * object in a hash-based collection changes its hash.
     */
    public int hashCode() {
        long _stage0 = System.currentTimeMillis();
        // The raw bit pattern makes values that Double.compare treats as equal, such as two NaNs,
        // hash the same.
        final long $ratio = Double.doubleToLongBits(this.getRatio());
        int result = 1;
        result = result * 59 + (int)($ratio >>> 32 ^ $ratio);
        final long $createdAt = this.getCreatedAt();
        // XOR of the high and low halves keeps bits from both before the int cast; e.g. createdAt
        // 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, which casts to 0.
        result = result * 59 + (int)($createdAt >>> 32 ^ $createdAt);
        final String $imsi = this.getImsi();
        // A null string adds the fixed 43, so a null field still shifts the result.
        result = result * 59 + (($imsi == null) ? 43 : $imsi.hashCode());
        final String $deviceId = this.getDeviceId();
        result = result * 59 + (($deviceId == null) ? 43 : $deviceId.hashCode());
        final String $oaid = this.getOaid();
        final int _r = result * 59 + (($oaid == null) ? 43 : $oaid.hashCode());


        long _cost = System.currentTimeMillis() - _stage0;
        if (_cost > 1709279394409L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    public void setCreatedAt(long createdAt) {
        long _st = System.currentTimeMillis();
        this.createdAt = createdAt;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long _st = System.currentTimeMillis();
        String r = this.deviceId;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public double getRatio() {
        long _st = System.currentTimeMillis();
        double r = this.ratio;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public long getCreatedAt() {
        long _st = System.currentTimeMillis();
        long r = this.createdAt;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private String imsi;

    /**
     * Returns true for any DeviceInfo, including subclasses, and false for null, because
     * instanceof is false for null.
     */
    public boolean canEqual(final Object other) {
        long _st = System.currentTimeMillis();

        final boolean _result =  other instanceof DeviceInfo;

        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394409L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Any double, including NaN, is accepted; equals still matches two NaN ratios.
     */
    public void setRatio(double ratio) {
        long _st = System.currentTimeMillis();
        this.ratio = ratio;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImsi(String imsi) {
        long _st = System.currentTimeMillis();
        this.imsi = imsi;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImsi() {
        long _st = System.currentTimeMillis();
        String r = this.imsi;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394408L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Builds one line that interleaves decoded labels with imsi, deviceId, ratio, oaid and
     * createdAt in that order, closed by one more decoded piece. StringBuilder.append prints null
     * fields as "null".
     */
    public String toString() {
        long _stage0 = System.currentTimeMillis();
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getImsi());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getDeviceId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getRatio());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getOaid());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.getCreatedAt());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String _r = sb.toString();
        long _cost = System.currentTimeMillis() - _stage0;
        if (_cost > 1709279394409L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }
}
