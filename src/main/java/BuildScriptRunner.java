import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.tasks.testing.Test;
import org.gradle.api.tasks.testing.testng.TestNGOptions;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the compiled build script: builds a Gradle project, applies what the
 * script's plugins block applies, then runs the script on it and prints what it configured.
 */
public class BuildScriptRunner {

    /** Runs the build script on a new Gradle project in the directory and returns what run() returned. */
    public static Task run(File projectDir) {
        Project project = ProjectBuilder.builder().withProjectDir(projectDir).build();
        // The script's plugins block.
        project.getPluginManager().apply("java");
        BuildScript script = new BuildScript();
        script.init(project, ((ProjectInternal) project).getServices());
        return (Task) script.run();
    }

    public static void main(String[] args) {
        File projectDir = new File(args.length > 0 ? args[0] : "").getAbsoluteFile();
        Test test = (Test) run(projectDir);
        Project project = test.getProject();
        System.out.println("group: " + project.getGroup() + ", version: " + project.getVersion());
        for (ArtifactRepository repository : project.getRepositories()) {
            System.out.println("repository: " + repository.getName() + " " + ((UrlArtifactRepository) repository).getUrl());
        }
        for (Configuration configuration : project.getConfigurations()) {
            for (Dependency dependency : configuration.getDependencies()) {
                System.out.println(configuration.getName() + ": " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
            }
        }
        System.out.println(test.getPath() + " framework: " + test.getTestFramework().getClass().getSimpleName());
        System.out.println(test.getPath() + " TestNG suites: " + ((TestNGOptions) test.getOptions()).getSuites(projectDir));
        // Gradle's services leave a thread running that would keep the JVM alive.
        System.exit(0);
    }
}
