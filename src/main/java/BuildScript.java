/*
 * Runs a Gradle project script by making five dynamic Groovy calls on the script itself, through a
 * call-site array that is built lazily and softly cached. The constructor fills that cache, and
 * run then uses slots 0 to 4 in the order their names are stored, passing two strings and then
 * three closures. Any throwable from these calls is rethrown unchecked. The meta class is looked
 * up once for this exact class and kept in a static field.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * Compiled build script: sets group and version and configures the repositories,
 * the dependencies and the test task.
 */
public class BuildScript extends ProjectScript implements ScriptOrigin {
    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "b19d0b20c293be236545563ab5baedf5";

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    public BuildScript() {
        super();
        // Fills the call-site cache early so the first run finds it ready.
        $getCallSiteArray();
    }
    
    @Override
    public Object run() {
        CallSite[] __localCallSiteArray = $getCallSiteArray();
        
        try {
// Slot indices must match the names set in $createCallSiteArray_1: slot 0 is group, so reordering
// either side calls the wrong member.
__localCallSiteArray[0].callCurrent(this, "org.example");
__localCallSiteArray[1].callCurrent(this, "1.0-SNAPSHOT");
// Each closure gets this script as both its owner and its this-object.
__localCallSiteArray[2].callCurrent(this, new BuildScriptRunClosure1(this, this));
__localCallSiteArray[3].callCurrent(this, new BuildScriptRunClosure2(this, this));
return __localCallSiteArray[4].callCurrent(this, new BuildScriptRunClosure3(this, this));
        } catch (Throwable t) { throw UncheckedException.throwAsUncheckedException(t); }
    }

protected MetaClass $getStaticMetaClass() {
        // The static ClassInfo cache belongs to this exact class, so subclasses get their meta
        // class through initMetaClass instead.
        if (getClass() != BuildScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = $staticClassInfo;

            if (localClassInfo == null) {
                // There is no lock here, so two threads may both do the lookup and each store its
                // result.
                $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
            }

            return localClassInfo.getMetaClass();
        }

    }

public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;
    /**
     * Held softly so the garbage collector may clear the cache when memory runs short.
     */
    private static SoftReference $callSiteArray;

private static void $createCallSiteArray_1(String[] names) {
        names[0] = "group";
        names[1] = "version";
        names[2] = "repositories";
        names[3] = "dependencies";
        names[4] = "test";
    }

private static CallSiteArray $createCallSiteArray() {
        // Size 5 covers indices 0 to 4, the highest slot run uses.
        String[] names = new String[5];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    // Rebuilds the call-site cache when it is missing or its soft reference was cleared.
private static CallSite[] $getCallSiteArray() {
        CallSiteArray localCallSiteArray;
        if ($callSiteArray == null || ((localCallSiteArray = (CallSiteArray) $callSiteArray.get()) == null)) {
            localCallSiteArray = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference(localCallSiteArray);
        }

        return localCallSiteArray.array;
    }

private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        // Gradle's instrumentation is applied to the call sites before they are cached.
        Instrumented.groovyCallSites(array);
        return array;
    }
}
