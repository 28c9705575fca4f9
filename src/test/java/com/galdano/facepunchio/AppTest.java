/*
 * Robolectric tests that check the manifest's label, theme and icon, and every generated resource
 * id, against the resources loaded at test time, with each test reading through the shared app
 * field.
 */
package com.galdano.facepunchio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	android.app.Application app = RuntimeEnvironment.getApplication();

	@Test
	public void name()
	{
		assertEquals("Program", app.getString(R.string.app_name));
		assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
	}

	@Test
	public void themes()
	{
		assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
		assertTrue(translucent(R.style.UnityThemeSelector_Translucent));
		assertFalse(translucent(R.style.UnityThemeSelector));
	}

	boolean translucent(int style)
	{
		var theme = app.getResources().newTheme();
		theme.applyStyle(style, true);
		// A fresh theme resolves windowIsTranslucent through the style's parents and falls back to
		// false when no parent sets it.
		return theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
	}

	@Test
	public void icon()
	{
		assertEquals(R.mipmap.app_icon, app.getApplicationInfo().icon);
	}

	@Test
	public void ids() throws Exception
	{
		var res = app.getResources();
		for (var r : new Class<?>[] {R.class, com.galdano.facepunchio.resources.R.class, com.jalnotra.quanjidazuozhan.vivo.R.class})
			for (var type : r.getClasses())
				for (var field : type.getFields())
				{
					// The R fields are static, so getInt takes a null receiver.
					int id = field.getInt(null);
					assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
					// Dots in resource names become underscores in R field names, so "A.B" is
					// compared as A_B.
					assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
					// For image types, the drawable must also load.
					if (type.getSimpleName().matches("mipmap|drawable"))
						assertNotNull(res.getDrawable(id, null));
				}
	}
}
