/*
 * Checks the application start under Robolectric. The app is a PsApplication, it creates the
 * notification channel, and it serves a CameraX config. Every definition of the eight Koin modules
 * resolves to an instance of its declared type.
 */
package org.renrorio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import androidx.camera.core.CameraXConfig;
import androidx.lifecycle.SavedStateHandle;
import app.di.ModuleRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolderKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PsApplicationTest {

    @Test
    public void startsKoinAndEveryDefinitionOfTheEightModulesResolves() throws Exception {
        ContentServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PsApplication);
        // getNotificationChannel returns null for an unknown id, so a non-null result shows the
        // start created the "notification" channel.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("notification"));
        // The application itself implements CameraX's config provider.
        assertNotNull(((CameraXConfig.Provider) app).getCameraXConfig());
        List<BeanDefinition<?>> definitions = new ArrayList<>();
        for (Module module : new Module[] {ModuleRegistry.getCoreModule(), ModuleRegistry.getNetworkModule(),
                ModuleRegistry.getDatabaseModule(), ModuleRegistry.getHttpModule(), ModuleRegistry.getRepositoryModule(),
                ModuleRegistry.getDataStoreModule(), ModuleRegistry.getScanModule(), ModuleRegistry.getViewModelModule()}) {
            for (InstanceFactory<?> factory : module.getMappings().values()) {
                definitions.add(factory.getBeanDefinition());
            }
        }
        // 27 counts the mapping entries across the eight modules. A definition bound to extra
        // types adds an entry for each type, so any change to the modules has to update this
        // number.
        assertEquals(27, definitions.size());
        Koin koin = GlobalContext.INSTANCE.get();
        for (BeanDefinition<?> definition : definitions) {
            // Every definition is resolved with parameters holding an empty SavedStateHandle. This
            // satisfies the definitions that take one, such as the scan model.
            Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(),
                    () -> ParametersHolderKt.parametersOf(new SavedStateHandle()));
            // The definition's description is the failure message, so a binding that fails is
            // named.
            assertTrue(definition.toString(), definition.getPrimaryType().isInstance(instance));
        }
    }
}
