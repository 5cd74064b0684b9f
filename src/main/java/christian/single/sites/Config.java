/*
 * Holds a OneSignal app id as a mutable property that starts out null.
 */
package christian.single.sites;

public class Config {

    private String onesignalappid;

    public String getOnesignalappid() {
        return onesignalappid;
    }

    public void setOnesignalappid(String onesignalappid) {
        this.onesignalappid = onesignalappid;
    }

}
