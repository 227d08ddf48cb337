package ti.modules.titanium.ui;

/**
 * Same literal as com.velvitec.smoving2019.Manifest; change both together.
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.velvitec.smoving2019.permission.C2D_MESSAGE";
	}
}
