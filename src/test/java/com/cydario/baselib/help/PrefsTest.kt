package com.cydario.baselib.help

import com.cydario.baselib.BaseApp
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class PrefsTest {
    @Test
    fun keepsValuesPerStoreThroughMmkv() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        Prefs.with("user").write("token", "t1")
        Prefs.with("user").writeInt("count", 5)
        // another store takes over the shared Prefs; the first store's values stay on disk
        assertFalse(Prefs.with("other").contains("token"))
        val user = Prefs.with("user")
        assertEquals("t1", user.read("token"))
        // MMKV keeps ints as varints, so an int reads back as a long too
        assertEquals(5L, user.readLong("count"))
        user.remove("token")
        assertEquals("", user.read("token"))
    }
}
