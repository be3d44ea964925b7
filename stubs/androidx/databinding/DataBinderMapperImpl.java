// Stands in for the class the data binding compiler generates in androidx.databinding: the merged
// mapper over the app's own mapper (com.norsatix.ceandroid.DataBinderMapperImpl, which brings its
// dependencies). It is loaded by name so that this runtime compiles apart from the app's bindings.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.norsatix.ceandroid.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app data binder mapper missing", e);
        }
    }
}
