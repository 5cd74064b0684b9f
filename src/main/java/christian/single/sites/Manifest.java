/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package christian.single.sites;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "christian.single.sites.permission.C2D_MESSAGE";
    }
}
