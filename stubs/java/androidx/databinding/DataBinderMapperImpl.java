// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates
// for the app (the runtime, androidx.databinding:databinding-runtime, is not served on Maven). It merges
// the app's mapper, app.databinding.LayoutBinderMapper. The stand-ins are compiled apart from the app's
// sources, so the app's mapper is found by name.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            // Generated code builds this mapper directly; here a missing class fails at runtime.
            addMapper((DataBinderMapper) Class.forName("app.databinding.LayoutBinderMapper")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
