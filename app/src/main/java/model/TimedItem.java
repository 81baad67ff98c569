package model;

public class TimedItem implements Comparable {

    public long timeStamp;
    public String id;
    public String value;

    @Override
    public int compareTo(Object anotherObj) {
        // Sorts by timeStamp, earliest first. Equal stamps compare as 0.
        TimedItem object = (TimedItem) anotherObj;
        if (this.timeStamp > object.timeStamp) {
            return 1;
        }
        return this.timeStamp == object.timeStamp ? 0 : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TimedItem) {
            if (this == obj) {
                return true;
            }
            TimedItem entity = (TimedItem) obj;
            // Items are equal when their ids match. A null id on this object throws.
            if (this.id.equals(entity.id)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        try {
            // The hash is the numeric id, so "42" gives 42. A non-numeric id logs the error and
            // falls back to the id's own hash, a null id to the identity hash.
            return Integer.parseInt(id);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return id != null ? id.hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return TimedItem.class.getSimpleName() + " [ id: " + id + ", value: " + value + ", timeStamp: " + timeStamp + " ]";
    }
}
