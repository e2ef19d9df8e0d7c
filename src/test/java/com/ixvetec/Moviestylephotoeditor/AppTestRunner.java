package com.ixvetec.Moviestylephotoeditor;

import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bumptech.glide.Glide;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADManageMethods;
import com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller.ADModuleManager;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_Utils.Movie_AppConstants;
import com.ixvetec.Moviestylephotoeditor.Movie_server_data.Movie_Z_item.Movie_ItemUser;

import org.junit.runners.model.FrameworkMethod;

import standin.StandInServer;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.BindException;
import java.net.URL;
import java.util.Map;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric as the app's host: what a device gives the app before its code runs.
 * Retrofit takes Android's path (callbacks on the main looper) only on "Dalvik"; Robolectric makes
 * System.loadLibrary a no-op, so the app's native library is loaded into the sandbox here; the
 * manifest's ProcessLifecycleOwner provider is created, as Robolectric creates none. The stand-in
 * server (in this process) answers for the app's servers.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // This is process-wide, and it is set before any sandbox loads Retrofit, which reads it
        // once.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            try {
                // A BindException means the port is already held, so the server running there is
                // used instead.
                StandInServer.start();
            } catch (BindException running) {
                // The stand-in server already runs on this machine (started by hand): the app talks to it.
            }
            // Robolectric puts Conscrypt and BouncyCastle ahead of the JDK's providers, after which the
            // JDK's TLS classes (the server's) no longer initialise: one request now initialises them.
            new URL("https://backend.example/privacy.html").openStream().close();
        } catch (Exception e) {
            // Any failure here, server or TLS, fails the whole test class before a test runs.
            throw new InitializationError(e);
        }
    }

    /** The stand-in server is no part of the app: the sandbox shares it with this runner. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under "standin." come from the runner's loader, so the sandbox and the runner
        // share one server class and its statics. Without this, the sandbox's own copy would try
        // to bind the port a second time.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("standin.").build();
    }

    /**
     * Host is taken from the sandbox so that it touches the sandbox's copies of the app's classes.
     * beforeApplication must come before super.beforeTest creates the Application, and
     * afterApplication after it.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> host = sandbox.bootstrappedClass(Host.class);
        host.getMethod("beforeApplication").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        host.getMethod("afterApplication").invoke(null);
    }

    /** Runs inside the sandbox. */
    public static class Host {
        /**
         * Runs before the Application exists. Every static reset here would otherwise carry one
         * test's state into the next within the same sandbox.
         */
        public static void beforeApplication() throws Exception {
            // The servers start over too: their counts as the data files give them.
            StandInServer.stop();
            try {
                StandInServer.start();
            } catch (BindException running) {
                // A stand-in server started by hand answers instead.
            }
            Movie_AppConstants.itemUser = new Movie_ItemUser("");
            System.load(new File(System.getProperty("java.library.path"), "libMoviestylephotoeditor.so").getAbsolutePath());
            // A new process on a device: the app's statics start over.
            MyAppControl.Api_call = true;
            MyAppControl.apiDataLoaded = false;
            MyAppControl.serverErrorOkCount = 0;
            MyAppControl.appOpenAdManager = null;
            MyAppControl.currentActivity = null;
            ADManageMethods.check_net = false;
            ADManageMethods.check_gonext = false;
            ADManageMethods.listCustomAds.clear();
            ADManageMethods.linklist_Qureka.clear();
            ADManageMethods.linklist_Pred.clear();
            ADManageMethods.linklist_Quiz.clear();
            ADModuleManager.count = 0;
            ADModuleManager.Iscustom_intershow = false;
            ADModuleManager.mInterstitialAd = null;
            ADModuleManager.FBinterstitialAd = null;
            // This drops the Glide singleton, so the new application builds its own.
            Glide.tearDown();
            // ProcessLifecycleOwner is one per class loader: it gets a new process's state, which the
            // new application observes.
            try {
                // Fields are given as name/value pairs, hence the step of 2. The counters at 0 and
                // both "sent" flags true match a process that has not yet started.
                LifecycleOwner process = ProcessLifecycleOwner.get();
                Object[] state = {"mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true,
                        "mRegistry", new LifecycleRegistry(process)};
                for (int i = 0; i < state.length; i += 2) {
                    Field field = ProcessLifecycleOwner.class.getDeclaredField((String) state[i]);
                    field.setAccessible(true);
                    field.set(process, state[i + 1]);
                }
            } catch (ReflectiveOperationException e) {
                // If the library's private fields are renamed, every test fails here rather than
                // running on stale lifecycle state.
                throw new AssertionError(e);
            }
        }

        public static void afterApplication() throws ReflectiveOperationException {
            // A device's layout: Pictures lies in the external storage (the FileProvider's external-path),
            // and a new process's FileProvider has no roots cached from an earlier one.
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // External storage is set to Pictures' parent, so saved pictures fall under the
            // FileProvider's external-path.
            ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
            // sCache is a static map and survives within the sandbox, so roots resolved against
            // the previous storage directory are dropped.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // This must follow the reset in beforeApplication, since the initializer registers
            // with the ProcessLifecycleOwner that was reset there.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        }
    }
}
