// Stands in for the resource class of androidx.databinding:databinding-runtime (not served on Maven).
// Its one id, dataBinding (the view-tag key under which a layout root keeps its binding), is declared
// in the app's res/values/binding.xml.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.braterio.showroomg.R.id.dataBinding;
    }
}
