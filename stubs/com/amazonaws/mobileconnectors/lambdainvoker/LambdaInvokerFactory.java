// Stand-in for the AWS Mobile SDK Lambda invoker, which no registry serves: build() gives a proxy
// whose @LambdaFunction calls are answered from this machine, not AWS. A call to function F
// returns the text of <lambda.config.dir>/F.json, the folder named by the system property
// "lambda.config.dir"; no property, folder or file throws LambdaFunctionException. The
// credentials provider is only stored.
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

public class LambdaInvokerFactory {

    public static final String CONFIG_DIR_PROPERTY = "lambda.config.dir";

    private static final String TAG = "LambdaStandIn";

    private final Context context;
    private final Regions region;
    private final CognitoCachingCredentialsProvider credentialsProvider;

    public LambdaInvokerFactory(Context context, Regions region,
            CognitoCachingCredentialsProvider credentialsProvider) {
        this.context = context;
        this.region = region;
        this.credentialsProvider = credentialsProvider;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(final Class<T> iface) {
        if (!iface.isInterface()) {
            throw new IllegalArgumentException(iface.getName() + " is not an interface");
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return invokeObjectMethod(proxy, iface, method, args);
                }
                LambdaFunction function = method.getAnnotation(LambdaFunction.class);
                if (function == null) {
                    throw new UnsupportedOperationException(method.getName() + " is not a @LambdaFunction method");
                }
                String name = function.functionName().isEmpty() ? method.getName() : function.functionName();
                // The call's arguments are never read, unlike the real invoker, which serializes
                // the argument into the request payload.
                String result = readConfig(name);
                if (method.getReturnType() == void.class) {
                    return null;
                }
                // Only String or a supertype of it can be returned here, while the real factory
                // deserializes the JSON reply into the method's return type through its data
                // binder.
                if (!method.getReturnType().isAssignableFrom(String.class)) {
                    throw new LambdaFunctionException("Function " + name + " must return String, not "
                            + method.getReturnType().getName());
                }
                return result;
            }
        };
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, handler);
    }

    private static Object invokeObjectMethod(Object proxy, Class<?> iface, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("equals")) {
            return proxy == args[0];
        }
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString")) {
            return "LambdaInvoker proxy for " + iface.getName();
        }
        throw new UnsupportedOperationException(name);
    }

    private String readConfig(String functionName) {
        String dir = System.getProperty(CONFIG_DIR_PROPERTY);
        if (dir == null || dir.trim().isEmpty()) {
            throw new LambdaFunctionException("System property " + CONFIG_DIR_PROPERTY
                    + " is not set; cannot answer " + functionName);
        }
        File folder = new File(dir);
        if (!folder.isDirectory()) {
            throw new LambdaFunctionException("Lambda config folder " + folder + " does not exist");
        }
        File file = new File(folder, functionName + ".json");
        if (!file.isFile()) {
            throw new LambdaFunctionException("No config " + file + " for function " + functionName);
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            Log.d(TAG, "Answered " + functionName + " (" + region + ") for " + context.getPackageName()
                    + " from " + file);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new LambdaFunctionException("Could not read " + file, e);
        }
    }
}
