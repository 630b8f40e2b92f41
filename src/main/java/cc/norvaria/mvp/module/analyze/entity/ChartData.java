/*
 * Holds chart statistics as a tree of plain public fields and makes that tree transferable both by
 * Java serialization and by Android Parcel. A ChartData carries two strings and four summary
 * blocks (AllData, YearData, MonthData, WeekData) that declare the same field set. Each block
 * holds string totals plus lists of TrainChartData and TrimpChartData, and each TrimpChartData in
 * turn holds TrimpsData entries. Every type writes its fields into a Parcel in a fixed order and
 * reads them back in that same order through a protected Parcel constructor, which its static
 * CREATOR calls. Parcelling the root therefore recurses down the whole tree: writeParcelable for
 * the four blocks, and writeList for the nested lists.
 */
package cc.norvaria.mvp.module.analyze.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChartData implements Serializable, Parcelable {

    public String dataType;
    public String regDate;
    /**
     * Each of the four block fields may be null on its own. writeParcelable stores only a null
     * marker for a null block, and readParcelable turns that back into null, so an unparcelled
     * ChartData can still have null blocks.
     */
    public AllData all;
    public YearData year;
    public MonthData month;
    public WeekData week;

    /**
     * Block referenced by ChartData.all. Its field list and parcel order match YearData, MonthData
     * and WeekData, but the four are separate classes. Editing one leaves the others unchanged,
     * and its writeToParcel and Parcel constructor have to be edited together.
     */
    public static class AllData implements Serializable, Parcelable {

        /**
         * Every scalar value is kept as a string, so any numeric parsing is left to the code that
         * reads it. A null string survives a Parcel round trip as null.
         */
        public String trainNum;
        public String trainDays;
        public String runOnDays;
        public String fasePace;
        public String kCal;
        public String food;
        public String trainTime;
        public String distance;
        public String steps;
        public String altitude;
        public String maxKCal;
        public String maxAltitude;
        public String maxTime;
        public String trimp;
        /**
         * The three lists are the only non-string fields. After unparcelling they are always fresh
         * ArrayList instances created by the Parcel constructor, separate from the lists that were
         * written.
         */
        public List<Float> heart;
        public List<TrainChartData> trainChart;
        public List<TrimpChartData> trimpChart;

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content flag
         * describeContents reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fourteen strings first and the three lists last. AllData(Parcel) reads in
         * exactly this order, so a new field must go at the same position in both methods. The
         * flags argument is not used here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainNum);
            dest.writeString(this.trainDays);
            dest.writeString(this.runOnDays);
            dest.writeString(this.fasePace);
            dest.writeString(this.kCal);
            dest.writeString(this.food);
            dest.writeString(this.trainTime);
            dest.writeString(this.distance);
            dest.writeString(this.steps);
            dest.writeString(this.altitude);
            dest.writeString(this.maxKCal);
            dest.writeString(this.maxAltitude);
            dest.writeString(this.maxTime);
            dest.writeString(this.trimp);
            // writeList writes each element with writeValue, which tags its type. Float elements
            // are written as floats; Parcelable elements such as TrainChartData are written as
            // their class name followed by their own writeToParcel output.
            dest.writeList(this.heart);
            dest.writeList(this.trainChart);
            dest.writeList(this.trimpChart);
        }

        /**
         * No-argument constructor for building an instance in code; every field starts as null.
         */
        public AllData() {
        }

        /**
         * Reads values in the order writeToParcel wrote them. A mismatch does not fail at once: it
         * can shift later values into the wrong fields or make a later read fail.
         */
        protected AllData(Parcel in) {
            this.trainNum = in.readString();
            this.trainDays = in.readString();
            this.runOnDays = in.readString();
            this.fasePace = in.readString();
            this.kCal = in.readString();
            this.food = in.readString();
            this.trainTime = in.readString();
            this.distance = in.readString();
            this.steps = in.readString();
            this.altitude = in.readString();
            this.maxKCal = in.readString();
            this.maxAltitude = in.readString();
            this.maxTime = in.readString();
            this.trimp = in.readString();
            // readList appends into an existing list, so each list is created before it is filled.
            // The class loader passed with it lets the Parcel resolve the element class named in
            // the data and find its CREATOR.
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
            this.trainChart = new ArrayList<TrainChartData>();
            in.readList(this.trainChart, TrainChartData.class.getClassLoader());
            this.trimpChart = new ArrayList<TrimpChartData>();
            in.readList(this.trimpChart, TrimpChartData.class.getClassLoader());
        }

        /**
         * Android looks up this public static field named CREATOR when a parcelled AllData is read
         * back, for example through readParcelable in ChartData(Parcel).
         */
        public static final Parcelable.Creator<AllData> CREATOR = new Parcelable.Creator<AllData>() {
            @Override
            public AllData createFromParcel(Parcel source) {
                return new AllData(source);
            }

            @Override
            public AllData[] newArray(int size) {
                // Returns an array of the requested length with every slot null; newArray(3) gives
                // three null entries for the caller to fill.
                return new AllData[size];
            }
        };
    }

    /**
     * One element of a trainChart list: five strings plus its own heart list of floats.
     */
    public static class TrainChartData implements Serializable, Parcelable {

        public String date;
        public String time;
        public String kCal;
        public String distance;
        public String trimp;
        public List<Float> heart;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes date, time, kCal, distance and trimp, then heart; TrainChartData(Parcel) mirrors
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            dest.writeString(this.time);
            dest.writeString(this.kCal);
            dest.writeString(this.distance);
            dest.writeString(this.trimp);
            dest.writeList(this.heart);
        }

        public TrainChartData() {
        }

        protected TrainChartData(Parcel in) {
            this.date = in.readString();
            this.time = in.readString();
            this.kCal = in.readString();
            this.distance = in.readString();
            this.trimp = in.readString();
            // heart starts empty and is filled from the Parcel, so it is non-null after
            // unparcelling even when it was written from an empty list.
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
        }

        public static final Parcelable.Creator<TrainChartData> CREATOR = new Parcelable.Creator<TrainChartData>() {
            @Override
            public TrainChartData createFromParcel(Parcel source) {
                return new TrainChartData(source);
            }

            @Override
            public TrainChartData[] newArray(int size) {
                return new TrainChartData[size];
            }
        };
    }

    /**
     * One element of a trimpChart list: a date string with a list of TrimpsData. This is the
     * deepest nesting in the tree: block, then TrimpChartData, then TrimpsData, then a Float list.
     */
    public static class TrimpChartData implements Serializable, Parcelable {

        public String date;
        public List<TrimpsData> trimps;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            // Each TrimpsData element is written with its class name. Reading it back calls
            // TrimpsData.CREATOR, resolved through the class loader given in
            // TrimpChartData(Parcel).
            dest.writeList(this.trimps);
        }

        public TrimpChartData() {
        }

        protected TrimpChartData(Parcel in) {
            this.date = in.readString();
            this.trimps = new ArrayList<TrimpsData>();
            in.readList(this.trimps, TrimpsData.class.getClassLoader());
        }

        public static final Parcelable.Creator<TrimpChartData> CREATOR = new Parcelable.Creator<TrimpChartData>() {
            @Override
            public TrimpChartData createFromParcel(Parcel source) {
                return new TrimpChartData(source);
            }

            @Override
            public TrimpChartData[] newArray(int size) {
                return new TrimpChartData[size];
            }
        };
    }

    /**
     * Leaf pair made of a trimp string and a heart list of floats, parcelled in that order.
     */
    public static class TrimpsData implements Serializable, Parcelable {

        public String trimp;
        public List<Float> heart;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trimp);
            dest.writeList(this.heart);
        }

        public TrimpsData() {
        }

        /**
         * Reads trimp, then fills a new heart list, matching writeToParcel.
         */
        protected TrimpsData(Parcel in) {
            this.trimp = in.readString();
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
        }

        public static final Parcelable.Creator<TrimpsData> CREATOR = new Parcelable.Creator<TrimpsData>() {
            @Override
            public TrimpsData createFromParcel(Parcel source) {
                return new TrimpsData(source);
            }

            @Override
            public TrimpsData[] newArray(int size) {
                return new TrimpsData[size];
            }
        };
    }

    /**
     * Block referenced by ChartData.year. It has the same fields and parcel order as AllData, kept
     * in its own writeToParcel and YearData(Parcel).
     */
    public static class YearData implements Serializable, Parcelable {

        public String trainNum;
        public String trainDays;
        public String runOnDays;
        public String fasePace;
        public String kCal;
        public String food;
        public String trainTime;
        public String distance;
        public String steps;
        public String altitude;
        public String maxKCal;
        public String maxAltitude;
        public String maxTime;
        public String trimp;
        public List<Float> heart;
        public List<TrainChartData> trainChart;
        public List<TrimpChartData> trimpChart;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fourteen strings, then heart, trainChart and trimpChart. YearData(Parcel) depends
         * on this exact order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainNum);
            dest.writeString(this.trainDays);
            dest.writeString(this.runOnDays);
            dest.writeString(this.fasePace);
            dest.writeString(this.kCal);
            dest.writeString(this.food);
            dest.writeString(this.trainTime);
            dest.writeString(this.distance);
            dest.writeString(this.steps);
            dest.writeString(this.altitude);
            dest.writeString(this.maxKCal);
            dest.writeString(this.maxAltitude);
            dest.writeString(this.maxTime);
            dest.writeString(this.trimp);
            dest.writeList(this.heart);
            dest.writeList(this.trainChart);
            dest.writeList(this.trimpChart);
        }

        public YearData() {
        }

        /**
         * Mirror of writeToParcel. Each list is created empty and then filled by readList with the
         * class loader of its element type.
         */
        protected YearData(Parcel in) {
            this.trainNum = in.readString();
            this.trainDays = in.readString();
            this.runOnDays = in.readString();
            this.fasePace = in.readString();
            this.kCal = in.readString();
            this.food = in.readString();
            this.trainTime = in.readString();
            this.distance = in.readString();
            this.steps = in.readString();
            this.altitude = in.readString();
            this.maxKCal = in.readString();
            this.maxAltitude = in.readString();
            this.maxTime = in.readString();
            this.trimp = in.readString();
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
            this.trainChart = new ArrayList<TrainChartData>();
            in.readList(this.trainChart, TrainChartData.class.getClassLoader());
            this.trimpChart = new ArrayList<TrimpChartData>();
            in.readList(this.trimpChart, TrimpChartData.class.getClassLoader());
        }

        public static final Parcelable.Creator<YearData> CREATOR = new Parcelable.Creator<YearData>() {
            @Override
            public YearData createFromParcel(Parcel source) {
                return new YearData(source);
            }

            @Override
            public YearData[] newArray(int size) {
                return new YearData[size];
            }
        };
    }

    /**
     * Block referenced by ChartData.month. Its fields and parcel order are a separate copy of
     * those in AllData.
     */
    public static class MonthData implements Serializable, Parcelable {

        public String trainNum;
        public String trainDays;
        public String runOnDays;
        public String fasePace;
        public String kCal;
        public String food;
        public String trainTime;
        public String distance;
        public String steps;
        public String altitude;
        public String maxKCal;
        public String maxAltitude;
        public String maxTime;
        public String trimp;
        public List<Float> heart;
        public List<TrainChartData> trainChart;
        public List<TrimpChartData> trimpChart;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same write order as the other blocks: strings first, lists last; MonthData(Parcel) reads
         * it back position by position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainNum);
            dest.writeString(this.trainDays);
            dest.writeString(this.runOnDays);
            dest.writeString(this.fasePace);
            dest.writeString(this.kCal);
            dest.writeString(this.food);
            dest.writeString(this.trainTime);
            dest.writeString(this.distance);
            dest.writeString(this.steps);
            dest.writeString(this.altitude);
            dest.writeString(this.maxKCal);
            dest.writeString(this.maxAltitude);
            dest.writeString(this.maxTime);
            dest.writeString(this.trimp);
            dest.writeList(this.heart);
            dest.writeList(this.trainChart);
            dest.writeList(this.trimpChart);
        }

        public MonthData() {
        }

        /**
         * Reads the fourteen strings and then rebuilds the three lists into new ArrayList
         * instances.
         */
        protected MonthData(Parcel in) {
            this.trainNum = in.readString();
            this.trainDays = in.readString();
            this.runOnDays = in.readString();
            this.fasePace = in.readString();
            this.kCal = in.readString();
            this.food = in.readString();
            this.trainTime = in.readString();
            this.distance = in.readString();
            this.steps = in.readString();
            this.altitude = in.readString();
            this.maxKCal = in.readString();
            this.maxAltitude = in.readString();
            this.maxTime = in.readString();
            this.trimp = in.readString();
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
            this.trainChart = new ArrayList<TrainChartData>();
            in.readList(this.trainChart, TrainChartData.class.getClassLoader());
            this.trimpChart = new ArrayList<TrimpChartData>();
            in.readList(this.trimpChart, TrimpChartData.class.getClassLoader());
        }

        public static final Parcelable.Creator<MonthData> CREATOR = new Parcelable.Creator<MonthData>() {
            @Override
            public MonthData createFromParcel(Parcel source) {
                return new MonthData(source);
            }

            @Override
            public MonthData[] newArray(int size) {
                return new MonthData[size];
            }
        };
    }

    /**
     * Block referenced by ChartData.week. Its fields and parcel order are a separate copy of those
     * in AllData.
     */
    public static class WeekData implements Serializable, Parcelable {

        public String trainNum;
        public String trainDays;
        public String runOnDays;
        public String fasePace;
        public String kCal;
        public String food;
        public String trainTime;
        public String distance;
        public String steps;
        public String altitude;
        public String maxKCal;
        public String maxAltitude;
        public String maxTime;
        public String trimp;
        public List<Float> heart;
        public List<TrainChartData> trainChart;
        public List<TrimpChartData> trimpChart;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings first, then the three lists, matching WeekData(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.trainNum);
            dest.writeString(this.trainDays);
            dest.writeString(this.runOnDays);
            dest.writeString(this.fasePace);
            dest.writeString(this.kCal);
            dest.writeString(this.food);
            dest.writeString(this.trainTime);
            dest.writeString(this.distance);
            dest.writeString(this.steps);
            dest.writeString(this.altitude);
            dest.writeString(this.maxKCal);
            dest.writeString(this.maxAltitude);
            dest.writeString(this.maxTime);
            dest.writeString(this.trimp);
            dest.writeList(this.heart);
            dest.writeList(this.trainChart);
            dest.writeList(this.trimpChart);
        }

        public WeekData() {
        }

        /**
         * Reads back in write order. The nested TrainChartData and TrimpChartData elements are
         * rebuilt through their own CREATOR fields.
         */
        protected WeekData(Parcel in) {
            this.trainNum = in.readString();
            this.trainDays = in.readString();
            this.runOnDays = in.readString();
            this.fasePace = in.readString();
            this.kCal = in.readString();
            this.food = in.readString();
            this.trainTime = in.readString();
            this.distance = in.readString();
            this.steps = in.readString();
            this.altitude = in.readString();
            this.maxKCal = in.readString();
            this.maxAltitude = in.readString();
            this.maxTime = in.readString();
            this.trimp = in.readString();
            this.heart = new ArrayList<Float>();
            in.readList(this.heart, Float.class.getClassLoader());
            this.trainChart = new ArrayList<TrainChartData>();
            in.readList(this.trainChart, TrainChartData.class.getClassLoader());
            this.trimpChart = new ArrayList<TrimpChartData>();
            in.readList(this.trimpChart, TrimpChartData.class.getClassLoader());
        }

        /**
         * Called by readParcelable in ChartData(Parcel) to rebuild the week block.
         */
        public static final Parcelable.Creator<WeekData> CREATOR = new Parcelable.Creator<WeekData>() {
            @Override
            public WeekData createFromParcel(Parcel source) {
                return new WeekData(source);
            }

            @Override
            public WeekData[] newArray(int size) {
                return new WeekData[size];
            }
        };
    }

    /**
     * Returns 0, since none of the nested blocks carries a file descriptor either.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes dataType, regDate, then the all, year, month and week blocks. ChartData(Parcel) must
     * read these in the same order, because a Parcel stores values without field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataType);
        dest.writeString(this.regDate);
        // writeParcelable stores each block's class name before the block's own fields and passes
        // flags on to that block's writeToParcel. A null block is stored as a null marker only.
        dest.writeParcelable(this.all, flags);
        dest.writeParcelable(this.year, flags);
        dest.writeParcelable(this.month, flags);
        dest.writeParcelable(this.week, flags);
    }

    /**
     * ChartData declares no other constructor, so the compiler adds no no-argument one.
     */
    protected ChartData(Parcel in) {
        this.dataType = in.readString();
        this.regDate = in.readString();
        // readParcelable reads the stored class name, resolves it with the given class loader and
        // calls that class's CREATOR. For a block written as null it returns null. For example, a
        // ChartData written with only all and week set comes back with all and week filled and
        // year and month null.
        this.all = in.readParcelable(AllData.class.getClassLoader());
        this.year = in.readParcelable(YearData.class.getClassLoader());
        this.month = in.readParcelable(MonthData.class.getClassLoader());
        this.week = in.readParcelable(WeekData.class.getClassLoader());
    }

    /**
     * Lets Parcel readers such as readParcelable rebuild a ChartData; createFromParcel only
     * forwards to the protected constructor.
     */
    public static final Parcelable.Creator<ChartData> CREATOR = new Parcelable.Creator<ChartData>() {
        @Override
        public ChartData createFromParcel(Parcel source) {
            return new ChartData(source);
        }

        @Override
        public ChartData[] newArray(int size) {
            return new ChartData[size];
        }
    };
}
