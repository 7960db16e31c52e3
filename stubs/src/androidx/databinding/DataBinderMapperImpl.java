/*
 * Stand-in for the app's merged data binding mapper, which the data binding compiler would generate
 * (androidx.databinding.DataBinderMapperImpl, not given): the app's module mappers, named by class so
 * that a module not yet in the build is skipped. Each one brings the mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.cydario.haiou.DataBinderMapperImpl");
        addMapper("com.cydario.baselib.DataBinderMapperImpl");
        addMapper("com.cydario.main.DataBinderMapperImpl");
        addMapper("com.cydario.me.DataBinderMapperImpl");
        addMapper("com.talbefen.messaging.DataBinderMapperImpl");
    }
}
