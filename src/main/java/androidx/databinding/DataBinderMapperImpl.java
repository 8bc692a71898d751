// Generated-style merged mapper of the app (the class data binding emits for the application module);
// DataBindingUtil asks it for the binding of an inflated layout.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.garraro.dressingtips.DataBinderMapperImpl());
    }
}
