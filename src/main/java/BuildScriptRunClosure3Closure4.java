import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.InstrumentableClosure;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.InstrumentedClosuresHelper;
import org.gradle.internal.classpath.InstrumentedGroovyMetaClassHelper;
import org.gradle.internal.scripts.ScriptOrigin;

/*
 * The TestNG options block inside the test task: selects the suite file.
 */
public final class BuildScriptRunClosure3Closure4 extends Closure implements GeneratedClosure, ScriptOrigin, InstrumentableClosure {
    private static final String __originalClassName = "_BuildScript_$_run_closure3$_closure4";
    private static final String __signature = "46267644963a2688e002afb837a611a8";

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    public BuildScriptRunClosure3Closure4(Object _outerInstance, Object _thisObject) {
         super(_outerInstance, _thisObject); 
        $getCallSiteArray();
    }


        public Object doCall$original(Object it) {
            CallSite[] __localCallSiteArray = $getCallSiteArray();
            try {
            return __localCallSiteArray[0].callCurrent(this, "src/test/resources/TestNG.xml");
            } catch (Throwable t) { throw UncheckedException.throwAsUncheckedException(t); }
        }
    public Object doCall(Object it) {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original(it);
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }
    
        @Generated
        public Object doCall$original() {
            $getCallSiteArray();
            return doCall(null);
        }
    public Object doCall() {
        InstrumentedClosuresHelper.enterInstrumentedClosure(this);
        try {
            return doCall$original();
        } finally {
            InstrumentedClosuresHelper.leaveInstrumentedClosure(this);
        }
    }
    protected MetaClass $getStaticMetaClass() {
        if (getClass() != BuildScriptRunClosure3Closure4.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = $staticClassInfo;

            if (localClassInfo == null) {
                $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
            }

            return localClassInfo.getMetaClass();
        }

    }

    public static transient boolean __$stMC;
    private static ClassInfo $staticClassInfo;
    private static SoftReference $callSiteArray;

    
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "suites";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(BuildScriptRunClosure3Closure4.class, names);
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
        Instrumented.groovyCallSites(array);
        return array;
    }

    private boolean $isEffectivelyInstrumented;

    @Override
    public void setDelegate(Object delegate) {
        InstrumentedGroovyMetaClassHelper.addInvocationHooksInClosureDispatchObject(delegate, $isEffectivelyInstrumented);
        super.setDelegate(delegate);
    }

    @Override
    public void makeEffectivelyInstrumented() {
        $isEffectivelyInstrumented = true;
        InstrumentedGroovyMetaClassHelper.addInvocationHooksToEffectivelyInstrumentClosure(this);
    }
}
